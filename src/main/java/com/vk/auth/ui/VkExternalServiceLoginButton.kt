/*
 * Builds a bordered login button from an inflated layout holding an icon, a label and a progress
 * wheel. Setting onlyImage or loading calls updateLayout. That method picks one of four
 * combinations of horizontal constraints, child visibility and clickability. The two combinations
 * that show the label's slot rebuild a chain through applyDefaultConstraints, whose shape depends
 * on iconGravity. The three child views must be found in init before any of these setters run,
 * because the constraint code reads their ids.
 */
package com.vk.auth.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.core.view.ViewCompat
import com.pnikosis.materialishprogress.ProgressWheel
import com.vk.auth.utils.AuthUtils
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import com.vk.core.util.Screen
import games.my.cloud.R
import themes.ActivityContextResolver

class VkExternalServiceLoginButton @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null
) : ConstraintLayout(ActivityContextResolver.resolve(ctx), set, 0) {

    enum class VkIconGravity {
        START, CENTER
    }

    @JvmField
    val icon: ImageView
    @JvmField
    val text: TextView
    @JvmField
    val progress: ProgressWheel

    /**
     * The equality guard skips the relayout when the value is unchanged.
     */
    var onlyImage: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            updateLayout()
        }

    var loading: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            updateLayout()
        }

    /**
     * Unlike the other two setters, this one has no equality guard, so assigning the current
     * gravity still rebuilds the constraints.
     */
    var iconGravity: VkIconGravity = VkIconGravity.START
        set(value) {
            field = value
            updateLayout()
        }

    val textColor: ColorStateList
        get() = text.textColors

    init {
        LayoutInflater.from(context).inflate(R.layout.vk_external_service_login_button, this, true)
        icon = ViewCompat.requireViewById(this, R.id.vk_external_service_icon)
        text = ViewCompat.requireViewById(this, R.id.vk_external_service_text)
        progress = ViewCompat.requireViewById(this, R.id.vk_external_service_progress)
        // The same padding goes on all four sides and is computed once per process in the
        // companion object.
        setPadding(
            contentPadding,
            contentPadding,
            contentPadding,
            contentPadding
        )
        setBackgroundResource(R.drawable.vk_oauth_button_border)
        onlyImage = false
        loading = false
    }

    fun setIcon(icon: Drawable?) {
        this.icon.setImageDrawable(icon)
    }

    fun setText(text: String?) {
        this.text.text = text
    }

    /**
     * This overloads View's CharSequence version with a String parameter and labels only the icon
     * view.
     */
    fun setContentDescription(text: String) {
        this.icon.contentDescription = text
    }

    /**
     * The combinations are: loading with onlyImage centres the wheel alone; loading alone keeps
     * the icon and the wheel in the default chain; onlyImage alone centres the icon; neither shows
     * the icon and label in the chain. Every loading state turns clicks off.
     */
    fun updateLayout() {
        if (loading && onlyImage) {
            ConstraintSet().apply {
                clone(this@VkExternalServiceLoginButton)
                // Start and end constraints of all three children are cleared first, so
                // constraints left over from the previous state cannot pull the centred view
                // off-centre.
                clear(icon.id, START)
                clear(icon.id, END)
                clear(text.id, START)
                clear(text.id, END)
                clear(progress.id, START)
                clear(progress.id, END)
                // Connecting both sides to the parent centres the wheel horizontally.
                connect(progress.id, START, PARENT_ID, START)
                connect(progress.id, END, PARENT_ID, END)
                applyTo(this@VkExternalServiceLoginButton)
            }
            icon.setGone()
            text.setGone()
            progress.show()
            isClickable = false
        } else if (loading && !onlyImage) {
            applyDefaultConstraints()
            icon.show()
            text.setGone()
            progress.show()
            isClickable = false
        } else if (!loading && onlyImage) {
            ConstraintSet().apply {
                clone(this@VkExternalServiceLoginButton)
                clear(icon.id, START)
                clear(icon.id, END)
                clear(text.id, START)
                clear(text.id, END)
                clear(progress.id, START)
                clear(progress.id, END)
                connect(icon.id, START, PARENT_ID, START)
                connect(icon.id, END, PARENT_ID, END)
                applyTo(this@VkExternalServiceLoginButton)
            }
            icon.show()
            text.setGone()
            progress.setGone()
            isClickable = true
        } else if (!loading && !onlyImage) {
            applyDefaultConstraints()
            icon.show()
            text.show()
            progress.setGone()
            isClickable = true
        }
    }

    /**
     * Clears the horizontal constraints of all three children, then links icon, label and wheel
     * into one chain that spans the parent. With START gravity the label's start is pinned to the
     * parent's start and the label heads a packed chain. With CENTER gravity the icon and label
     * are linked to each other with an 8 dp gap, and the icon heads the packed chain.
     */
    fun applyDefaultConstraints() {
        ConstraintSet().apply {
            clone(this@VkExternalServiceLoginButton)
            clear(icon.id, START)
            clear(icon.id, END)
            clear(text.id, START)
            clear(text.id, END)
            clear(progress.id, START)
            clear(progress.id, END)
            if (iconGravity == VkIconGravity.START) {
                connect(text.id, START, PARENT_ID, START)
                getConstraint(text.id).layout.horizontalChainStyle = ConstraintSet.CHAIN_PACKED
            } else {
                connect(icon.id, END, text.id, START, Screen.dp(8))
                connect(text.id, START, icon.id, END)
                getConstraint(icon.id).layout.horizontalChainStyle = ConstraintSet.CHAIN_PACKED
            }
            connect(icon.id, START, PARENT_ID, START)
            // The two-way link between label and wheel is what makes them part of one chain. A
            // one-sided connection would not form a chain.
            connect(text.id, END, progress.id, START)
            connect(progress.id, START, text.id, END)
            connect(progress.id, END, PARENT_ID, END)
            applyTo(this@VkExternalServiceLoginButton)
        }
    }

    companion object {
        @JvmField
        val contentPadding = AuthUtils.dpToPx(8.0f)
    }
}

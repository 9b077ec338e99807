/*
 * Horizontal row with a message and an action button that switches to a stacked vertical
 * arrangement when the message wraps past maxLines or the action is wider than the single-line
 * limit. The constructor inflates the children and tints them from theme attributes. onMeasure
 * measures once and decides the arrangement. It then rewrites layout params, margins and padding,
 * and measures again so the new arrangement takes effect.
 */
package com.vk.core.snackbar

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import app.ui.theme.resolveThemeColor
import com.vk.core.extensions.setMarginEnd
import com.vk.core.extensions.setMarginStart
import com.vk.core.util.Screen

class VkSnackbarContentLayout(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

    private val messageView: TextView
    private val actionView: TextView

    /**
     * Number of message lines above which onMeasure stacks; it is read on every measure until
     * stacking has been chosen.
     */
    var maxLines: Int = 2
    /**
     * Null until the first measure. Once true, later measures skip the decision entirely, so the
     * layout never returns to horizontal.
     */
    private var stacked: Boolean? = null

    init {
        View.inflate(context, R.layout.vk_snackbar_content, this)
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        messageView = ViewCompat.requireViewById<TextView>(this, R.id.tv_message)
        // A failed theme lookup is only logged, leaving the text colour set by the inflated
        // layout; the same holds for the action below.
        try {
            val messageColor =
                resolveThemeColor(
                    context,
                    com.vk.core.R.attr.dynamic_color_background_primary,
                )
            messageView.setTextColor(messageColor)
        } catch (t: Throwable) {
            Log.e("VkSnackbarContentLayout", t.message, t)
        }
        actionView = ViewCompat.requireViewById<TextView>(this, R.id.btn_action)
        try {
            val actionViewColor =
                resolveThemeColor(
                    context,
                    com.vk.core.R.attr.dynamic_color_status_promo,
                )
            actionView.setTextColor(actionViewColor)
        } catch (t: Throwable) {
            Log.e("VkSnackbarContentLayout", t.message, t)
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (stacked == false || stacked == null) {
            val shouldBeStacked =
                (messageView.layout.lineCount > maxLines) || (actionView.measuredWidth > MAX_SINGLE_LINE_WIDTH)
            stacked = shouldBeStacked
            setOrientation(if (shouldBeStacked) VERTICAL else HORIZONTAL)
            gravity = if (shouldBeStacked) GravityCompat.START else (GravityCompat.START or Gravity.CENTER_VERTICAL)
            val hasAction = actionView.visibility == View.VISIBLE
            if (shouldBeStacked) {
                val buttonPaddingStart = HORIZONTAL_PADDING
                // The negative of the layout's end padding, handed to setMarginStart together with
                // the action view.
                val textPaddingEnd = -buttonPaddingStart
                val textVerticalPadding = VERTICAL_PADDING
                val textLayoutParams = messageView.layoutParams
                textLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                textLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                messageView.setLayoutParams(textLayoutParams)
                setMarginStart(textPaddingEnd, actionView)
                // With an action, the message gets a tiny bottom padding and the layout's bottom
                // padding drops to the small value; without one, the full vertical padding is
                // used.
                val buttonVerticalPadding =
                    if (hasAction) {
                        messageView.setPaddingRelative(0, 0, 0, PADDING_TINY)
                        PADDING_SMALL
                    } else {
                        VERTICAL_PADDING
                    }

                setPaddingRelative(0, textVerticalPadding, buttonPaddingStart, buttonVerticalPadding)
            } else if (!hasAction) {
                setMarginEnd(HORIZONTAL_PADDING, this)
            }

            // Measuring again is required because orientation, gravity, params and padding changed
            // after the first pass.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        /**
         * Pixel sizes are computed once, through Screen.px, when the companion object is
         * initialised.
         */
        val HORIZONTAL_PADDING = Screen.px(16)
        val VERTICAL_PADDING = Screen.px(13)
        val PADDING_MEDIUM = Screen.px(12)
        val PADDING_SMALL = Screen.px(6)
        val PADDING_TINY = Screen.px(2)

        // Multi-line snackbar if the button takes more than 172dp to fit on a single line.
        val MAX_SINGLE_LINE_WIDTH = Screen.px(172)
    }
}

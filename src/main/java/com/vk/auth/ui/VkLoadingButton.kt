/*
 * Button-like frame that swaps its label for a progress wheel while loading and can show start and
 * end icons. The constructor inflates the layout, replaces two placeholder views with Glide-backed
 * image controllers and reads the styled attributes for text, color, appearance, start icon, tint,
 * gravity and dimming. setTextColor keeps the wheel's bar in the label's enabled color. When
 * gravity is not 0, onLayout moves the start icon next to the text. Restoring instance state keeps
 * the bar color the wheel had before.
 */
package com.vk.auth.ui

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import bridges.SuperappBridges
import com.pnikosis.materialishprogress.ProgressWheel
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import app.image.glide.GlideImageController
import games.my.cloud.R
import themes.ActivityContextResolver
import themes.ViewCompatUtils

/**
 * Кнопка, которая в нужную секунду может превратиться в "ожидание"
 */
internal open class VkLoadingButton(ctx: Context, set: AttributeSet?) :
    FrameLayout(ActivityContextResolver.resolve(ctx), set, 0, R.style.VkAuthTheme) {

    /**
     * Icon controllers are created in code, and their views take the place of the layout's
     * placeholder views, so callers reach the icons only through getStartIconController and
     * getEndIconController.
     */
    private val startIconHolder: GlideImageController
    private val endIconHolder: GlideImageController

    private val textView: VkAuthTextView
    private val progressWheel: ProgressWheel

    private val dimWhenDisabled: Boolean
    /**
     * True for icon gravity 0; any other value makes onLayout put a visible start icon directly
     * before the text.
     */
    private var leftIconAligned = true

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.vk_loading_button, this, true)
        textView = ViewCompat.requireViewById(view, R.id.vk_internal_button_text)
        progressWheel = ViewCompat.requireViewById(view, R.id.vk_internal_progress)

        setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)

        val startIconHolderView = ViewCompat.requireViewById<VKPlaceholderView>(view, R.id.vk_internal_left_icon)
        val endIconHolderView = ViewCompat.requireViewById<VKPlaceholderView>(view, R.id.vk_internal_right_icon)

        SuperappBridges.getImageBridge()
        startIconHolder = GlideImageController(context)
        SuperappBridges.getImageBridge()
        endIconHolder = GlideImageController(context)

        startIconHolderView.replaceWith(startIconHolder.getView())
        endIconHolderView.replaceWith(endIconHolder.getView())

        // Read inside try/finally so the typed array is recycled even when a read throws; color
        // and appearance are held in locals and applied after recycling.
        val array = context.obtainStyledAttributes(set, R.styleable.ImageAttrs, 0, R.style.VkAuthTheme)
        @ColorRes val textColor: Int?
        @StyleRes val textAppearance: Int?
        try {
            setText(array.getText(R.styleable.ImageAttrs_android_text))
            // -1 marks an absent resource and becomes null, so no color is applied later.
            textColor = array.getResourceId(R.styleable.ImageAttrs_android_textColor, -1)
                .takeIf { res -> res != -1 }
            setLeftIconGravity(array.getInt(R.styleable.ImageAttrs_iconGravity, 0))
            val startIconRes = array.getDrawable(R.styleable.ImageAttrs_startIcon)
            // A tint of 0 means none was given, and the start icon then loads with default params.
            val iconTintAttr = array.getColor(R.styleable.ImageAttrs_iconTint, 0)
            startIconHolder.loadDrawable(
                startIconRes,
                if (iconTintAttr != 0)
                    VKImageController.ImageParams(tintColor = iconTintAttr)
                else VKImageController.ImageParams()
            )
            textAppearance = array.getResourceId(R.styleable.ImageAttrs_android_textAppearance, -1)
                .takeIf { res -> res != -1 }
            dimWhenDisabled = array.getBoolean(R.styleable.ImageAttrs_dimWhenDisabled, false)
        } finally {
            array.recycle()
        }
        textView.text = getText()
        // Appearance goes first so an explicit text color, applied next, overrides any color the
        // appearance sets.
        textAppearance?.let { textView.setTextAppearance(context, it) }
        textColor?.let { setTextColor(it) }
        if (dimWhenDisabled) {
            ViewCompatUtils.applyDimState(this)
        }
    }

    open fun setLoading(isLoading: Boolean) {
        val text = textView
        val loading = progressWheel

        // INVISIBLE rather than GONE keeps both views' space, so the button does not change size
        // while loading; clicks are off meanwhile, but the enabled state is untouched.
        if (isLoading) {
            loading.visibility = View.VISIBLE
            text.visibility = View.INVISIBLE
            isClickable = false
        } else {
            loading.visibility = View.INVISIBLE
            text.visibility = View.VISIBLE
            isClickable = true
        }
    }

    fun getText(): CharSequence? = textView.text

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    /**
     * Takes a color state list resource: the label gets the whole list, and the wheel gets the
     * color for the enabled state, or the list's default when no entry matches.
     */
    fun setTextColor(@ColorRes textColor: Int) {
        textView.setTextColorStateList(textColor)
        val loaderColor = context.getColorStateList(textColor).let { list ->
            list.getColorForState(intArrayOf(android.R.attr.state_enabled), list.defaultColor)
        }
        progressWheel.setBarColor(loaderColor)
    }

    @Suppress("UNCHECKED_CAST")
    fun getStartIconController(): VKImageController<View> = startIconHolder as VKImageController<View>

    @Suppress("UNCHECKED_CAST")
    fun getEndIconController(): VKImageController<View> = endIconHolder as VKImageController<View>

    fun setLeftIconGravity(iconGravity: Int) {
        leftIconAligned = iconGravity == 0
        requestLayout()
    }

    public final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val iconView = startIconHolder.getView()
        val iconViewWidth = iconView.measuredWidth
        // Example: with the text starting at x=100 and an icon 24px wide, the icon is laid out
        // from 76 to 100 and keeps its vertical bounds.
        if (iconView.visibility == View.VISIBLE && !leftIconAligned) {
            // Simply change icon position horizontally in cases of right alignment
            iconView.layout(
                /* l = */ textView.left - iconViewWidth,
                /* t = */ iconView.top,
                /* r = */ textView.left,
                /* b = */ iconView.bottom
            )
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        if (dimWhenDisabled) {
            // Disabled buttons are drawn at 64% opacity only when dimWhenDisabled was set;
            // otherwise alpha is left alone.
            alpha = if (enabled) 1.0f else 0.64f
        }
    }

    public final override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        val progressWheel = progressWheel
        // The bar color is read before the children restore their saved state and is set again
        // afterwards, so the wheel keeps the color it had when restoring started.
        val prevBarColor = progressWheel.getBarColor()
        super.dispatchRestoreInstanceState(container)
        progressWheel.setBarColor(prevBarColor)
    }

    /**
     * Reported as a Button so accessibility services announce it as one.
     */
    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name
}

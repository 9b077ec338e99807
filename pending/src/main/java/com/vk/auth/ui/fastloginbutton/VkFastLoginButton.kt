/*
 * A FrameLayout-based login button that keeps its appearance settings (style, colours, text sizes,
 * line fields, corner radius) in public fields and changes them through setters. Several setters
 * compare the new value with the stored one and act only on a change. The background is a
 * RippleDrawable that createBackgroundDrawable builds from buttonStyle, backgroundColor,
 * rippleColor and backgroundCornerRadius, so setButtonStyle and setBackgroundCornerRadius update
 * those fields before rebuilding it. Size changes pass through onSizeChanged, which resolves the
 * action text size again.
 */
package com.vk.auth.ui.fastloginbutton

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setTopMargin
import com.vk.core.util.Screen
import java.util.Arrays

class VkFastLoginButton : FrameLayout {

    @JvmField
    var firstLineTextSize: Float = 0.0f

    @JvmField
    var secondLineTextSize: Float = 0.0f

    /**
     * Null until assigned; createBackgroundDrawable treats null like BLUE or CUSTOM, since only
     * WHITE takes the outlined branch.
     */
    @JvmField
    var buttonStyle: ButtonStyle? = null

    @JvmField
    var firstLineField: LineFieldType? = null

    @JvmField
    var secondLineField: LineFieldType? = null

    /**
     * Text colour; setButtonStyle resets it to 0 for BLUE and WHITE and keeps the stored value for
     * CUSTOM.
     */
    @JvmField
    var textColor: Int = 0

    /**
     * Background fill colour, used by both drawable branches; setButtonStyle resets it to 0 except
     * under CUSTOM.
     */
    @JvmField
    var backgroundColor: Int = 0

    @JvmField
    var rippleColor: Int = 0

    /**
     * Single radius applied to every corner of the background and of the ripple mask; 0 gives
     * square corners.
     */
    @JvmField
    var backgroundCornerRadius: Float = 0.0f

    @JvmField
    var oneLineTextSize: Float = 0.0f

    protected constructor() : super(null)

    /**
     * Takes no parameters and reads the current fields instead, so style, colours and radius must
     * be set before calling it, and the result must then be installed with setBackground.
     */
    fun createBackgroundDrawable(): RippleDrawable {
        val rippleColorList = ColorStateList.valueOf(rippleColor)
        // RoundRectShape wants eight values, an x and a y radius for each corner; filling all of
        // them with the radius (e.g. 12f gives eight 12s) rounds every corner alike.
        val radii = FloatArray(8)
        Arrays.fill(radii, 0, 8, backgroundCornerRadius)
        // The white style gets an outlined rectangle, the others a filled rounded shape
        val content: Drawable
        if (buttonStyle == ButtonStyle.WHITE) {
            val gradient = GradientDrawable()
            content = gradient
            gradient.setShape(GradientDrawable.RECTANGLE)
            gradient.setCornerRadius(backgroundCornerRadius)
            gradient.setColor(ColorStateList.valueOf(backgroundColor))
            // The outline is one density-independent pixel wide, converted to pixels by Screen.dp,
            // in a colour resolved through the context.
            gradient.setStroke(Screen.dp(1), context.resolveColor(2130970470))
        } else {
            // Null inset and inner radii make a solid rounded rectangle with no cut-out.
            val shape = ShapeDrawable(RoundRectShape(radii, null, null))
            content = shape
            shape.paint.color = backgroundColor
        }
        // Mask that keeps the ripple inside the rounded bounds
        val mask = ShapeDrawable(RoundRectShape(radii, null, null))
        mask.paint.color = i0.a_2.b_2.a(context, 2131100632)
        // Content and mask share the same radii array, so the ripple's outline matches the
        // background's corners.
        return RippleDrawable(rippleColorList, content, mask)
    }

    fun resolveActionTextSize() {
        val sizes = ActionTextSize.values()
        if (sizes.isNotEmpty()) {
            context
            throw NullPointerException()
        }
    }

    fun getActivity(): FragmentActivity? {
        return null
    }

    fun getAvatarMargins(): Margins {
        throw NullPointerException()
    }

    fun getAvatarUrl(): String {
        throw NullPointerException()
    }

    fun getBlackColor(): Int {
        return 0
    }

    fun getBlueColor(): Int {
        return 0
    }

    fun getOneLineTextMargins(): Margins? {
        return null
    }

    fun getTwoLinesTextMargins(): Margins? {
        return null
    }

    fun getVkIconMargins(): Margins {
        throw NullPointerException()
    }

    fun getWhiteColor(): Int {
        return 0
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        throw NullPointerException()
    }

    public override fun onDetachedFromWindow() {
        throw NullPointerException()
    }

    /**
     * Calling super first lets the base view record the new size before the action text size is
     * resolved again.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resolveActionTextSize()
        androidx.constraintlayout.widget.b_2().d(null)
        throw NullPointerException()
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    fun setAvatarMargins(avatarMargins: Margins) {
        throw NullPointerException()
    }

    fun setAvatarSize(avatarSize: Int) {
        throw NullPointerException()
    }

    /**
     * An unchanged radius returns without rebuilding; a new one, say 0f to 8f, replaces the
     * background with a drawable whose corners are all 8.
     */
    fun setBackgroundCornerRadius(backgroundCornerRadius: Float) {
        if (this.backgroundCornerRadius != backgroundCornerRadius) {
            this.backgroundCornerRadius = backgroundCornerRadius
            setBackground(createBackgroundDrawable())
        }
    }

    /**
     * Acts only on a different style. BLUE and WHITE reset the background, ripple and text colours
     * to 0, while CUSTOM keeps whatever colours were stored earlier.
     */
    fun setButtonStyle(buttonStyle: ButtonStyle) {
        if (this.buttonStyle != buttonStyle) {
            this.buttonStyle = buttonStyle
            backgroundColor = when (buttonStyle) {
                ButtonStyle.BLUE, ButtonStyle.WHITE -> 0
                ButtonStyle.CUSTOM -> backgroundColor
            }
            rippleColor = when (buttonStyle) {
                ButtonStyle.BLUE, ButtonStyle.WHITE -> 0
                ButtonStyle.CUSTOM -> rippleColor
            }
            textColor = when (buttonStyle) {
                ButtonStyle.BLUE, ButtonStyle.WHITE -> 0
                ButtonStyle.CUSTOM -> textColor
            }
            // Must follow the colour updates, since the new drawable reads backgroundColor,
            // rippleColor and buttonStyle when it is built.
            setBackground(createBackgroundDrawable())
            ColorStateList.valueOf(textColor)
            throw NullPointerException()
        }
    }

    fun setCallbacks(callbacks: FastLoginCallbacks) {
    }

    /**
     * Like the text-size setters below, it stores the value only when it differs, so passing the
     * same value again does nothing.
     */
    fun setFirstLineField(firstLineField: LineFieldType) {
        if (this.firstLineField != firstLineField) {
            this.firstLineField = firstLineField
            throw NullPointerException()
        }
    }

    fun setFirstLineTextSize(firstLineTextSize: Float) {
        if (this.firstLineTextSize != firstLineTextSize) {
            this.firstLineTextSize = firstLineTextSize
            throw NullPointerException()
        }
    }

    fun setFirstLineTypeface(firstLineTypeface: Typeface) {
        throw NullPointerException()
    }

    /**
     * 0 selects START; any other integer, such as 1 or -1, selects TEXT.
     */
    @zd.a_2
    fun setLeftIconGravity(value: Int) {
        setVkIconGravity(if (value == 0) VkIconGravity.START else VkIconGravity.TEXT)
    }

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        super.setOnClickListener(onClickListener)
    }

    fun setOneLineTextSize(oneLineTextSize: Float) {
        if (this.oneLineTextSize != oneLineTextSize) {
            this.oneLineTextSize = oneLineTextSize
            throw NullPointerException()
        }
    }

    fun setOneLineTextsMargins(oneLineTextsMargins: Margins) {
        throw NullPointerException()
    }

    fun setOneLineTypeface(oneLineTypeface: Typeface) {
        throw NullPointerException()
    }

    fun setPayload(payload: Bundle?) {
        throw NullPointerException()
    }

    fun setProgressSize(progressSize: Int) {
        throw NullPointerException()
    }

    fun setSecondLineField(secondLineField: LineFieldType) {
        if (this.secondLineField != secondLineField) {
            this.secondLineField = secondLineField
            throw NullPointerException()
        }
    }

    fun setSecondLineTextSize(secondLineTextSize: Float) {
        if (this.secondLineTextSize != secondLineTextSize) {
            this.secondLineTextSize = secondLineTextSize
            throw NullPointerException()
        }
    }

    fun setSecondLineTypeface(secondLineTypeface: Typeface) {
        throw NullPointerException()
    }

    fun setTermsAreShown(termsAreShown: Boolean) {
        throw NullPointerException()
    }

    fun setTextGetter(textGetter: TextGetter) {
        throw NullPointerException()
    }

    fun setTextsBetweenMargin(marginPx: Int) {
        setTopMargin(marginPx, null)
        throw NullPointerException()
    }

    fun setTwoLinesTextsMargins(twoLinesTextsMargins: Margins) {
        throw NullPointerException()
    }

    fun setUserShownCallback(callback: UserShownCallback) {
    }

    fun setVkIconGravity(iconGravity: VkIconGravity) {
        throw NullPointerException()
    }

    fun setVkIconMargins(vkIconMargins: Margins) {
        throw NullPointerException()
    }

    fun setVkIconSize(vkIconSize: Int) {
        throw NullPointerException()
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }

    enum class ActionTextSize {
        BIG,
        SMALL,
        NONE
    }

    /**
     * WHITE alone gets the outlined GradientDrawable; CUSTOM is the only style that keeps
     * caller-set colours.
     */
    enum class ButtonStyle {
        BLUE,
        WHITE,
        CUSTOM
    }

    interface FastLoginCallbacks

    class Margins

    enum class LineFieldType {
        NONE,
        ACTION,
        PHONE
    }

    class TextGetter

    interface UserShownCallback

    enum class VkIconColor {
        WHITE,
        BLUE
    }

    enum class VkIconGravity {
        START,
        TEXT
    }
}

/*
 * A ClickableSpan whose text and background colours follow pressed; SpanLinkMovement sets pressed
 * during touches, and the colours apply when the text is next drawn.
 */
package app.spans

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class ToggleClickableSpan constructor(
    @JvmField val normalColor: Int,
    @JvmField val pressedColor: Int,
    @JvmField val pressedBgColor: Int
) : ClickableSpan() {
    @JvmField
    val normalBgColor = 0 // transparent
    @JvmField
    var pressed: Boolean = false

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = if (pressed) pressedColor else normalColor
        ds.bgColor = if (pressed) pressedBgColor else normalBgColor
    }
}

package drawables

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable

/**
 * Backgrounds of tappable rows: a grey ripple clipped to a rectangle rounded by radius.
 */
object BackgroundFactory {
    fun createBackground(context: Context, radius: Float): Drawable {
        val mask = GradientDrawable().apply {
            cornerRadius = radius
            setColor(Color.WHITE)
        }
        return RippleDrawable(ColorStateList.valueOf(0x1F000000), null, mask)
    }
}

package graphics

import android.graphics.drawable.Drawable
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat
import androidx.core.graphics.drawable.DrawableCompat

/** [drawable] (a mutated copy, so other users keep theirs) drawn tinted with [color]. */
class TintedDrawable(drawable: Drawable?, color: Int) : DrawableWrapperCompat(drawable?.mutate()) {
    init {
        getDrawable()?.let { DrawableCompat.setTint(it, color) }
    }
}

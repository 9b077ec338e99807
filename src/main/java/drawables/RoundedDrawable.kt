package drawables

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

/**
 * A rounded shape filled with [color] (layer 0) over which a content layer (LAYER_ID, layer 1) is
 * drawn; setBorderColor outlines the shape with a stroke of [strokeWidth].
 */
class RoundedDrawable(
    val context: Context,
    private val strokeWidth: Int,
    color: Int,
    cornerRadius: Float,
) : LayerDrawable(arrayOf<Drawable>(GradientDrawable(), ColorDrawable(0))) {

    private val border = getDrawable(0) as GradientDrawable

    init {
        setId(1, LAYER_ID)
        border.cornerRadius = cornerRadius
        border.setColor(color)
    }

    fun setBorderColor(color: Int) {
        border.setStroke(strokeWidth, color)
    }

    companion object {
        const val LAYER_ID = 1
    }
}

package common

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/**
 * Converts sp to dp by multiplying with the font scale, for scales that have no lookup table.
 */
class LinearFontConverter(private val fontScale: Float) : FontScaleConverter {
    override fun convertSpToDp(sp: Float): Float = sp * fontScale

    override fun convertDpToSp(dp: Float): Float = dp / fontScale
}

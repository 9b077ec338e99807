package common

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/**
 * A screen density with its font scale and the converter between sp and dp at that scale.
 */
class ScaledDensity(
    val density: Float,
    val fontScale: Float,
    val fontScaleConverter: FontScaleConverter,
)

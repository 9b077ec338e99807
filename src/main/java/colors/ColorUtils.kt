package colors

import androidx.core.graphics.ColorUtils as ColorLuminance

object ColorUtils {
    /** Whether dark content reads on [color]: its luminance is at least half. */
    @JvmStatic
    fun isLightColor(color: Int): Boolean = ColorLuminance.calculateLuminance(color) >= 0.5
}

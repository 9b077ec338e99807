package colors


object ColorUtils {
    /** Whether dark content reads on [color]: its luminance is at least half. */
    @JvmStatic
    fun isLightColor(color: Int): Boolean = androidx.core.graphics.ColorUtils.calculateLuminance(color) >= 0.5
}

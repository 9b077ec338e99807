/*
 * Declares the operations a browser screen uses to drive its system bars, plus a parser for color
 * strings.
 */
package browser.statusbar

import android.graphics.Color
import app.nav.StatusNavBarConfig
import com.vk.superapp.browser.ui.VkBrowserConfigListener
import java.util.Locale

interface StatusBarController {
    fun isVkApp(): Boolean
    fun setListener(listener: VkBrowserConfigListener?)
    fun setConfig(config: StatusNavBarConfig, asCurrent: Boolean)
    fun setStyle(style: String)
    fun updateNavBarColor(navBarColor: Int)

    fun hasPendingConfig(): Boolean
    fun applyPendingConfig()

    interface Listener {}

    object ColorParser {
        // Expands the short RGB / ARGB forms (with or without '#') before parsing
        fun parse(color: String): Int {
            // Short forms have 3 or 4 characters without '#', or 4 or 5 with it. Each digit is
            // doubled, so "f0a" becomes "#FF00AA" and "#f0a8" becomes "#FF00AA88", then the result
            // is upper-cased. An empty string fails at color[0].
            val needExtend =
                (color[0] != '#' && (color.length == 3 || color.length == 4)) ||
                        (color[0] == '#' && (color.length == 4 || color.length == 5))
            return Color.parseColor((if (needExtend) {
                val str = if (color[0] == '#') {
                    color.substring(1)
                } else {
                    color
                }
                "#" + str.asIterable().flatMap { listOf(it, it) }.joinToString("")
            } else {
                color
            }).uppercase(Locale.ROOT))
        }
    }
}

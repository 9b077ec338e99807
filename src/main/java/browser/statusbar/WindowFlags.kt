/*
 * Sets or clears the window and decor view flags that give the system bars dark or light icons.
 * Each method reports whether anything actually changed, so callers request a new layout and
 * insets only then.
 */
package browser.statusbar

import android.view.View
import android.view.Window
import android.view.WindowManager

object WindowFlags {
    /**
     * The flag is added or cleared in systemUiVisibility, and the new value is written back only
     * if it differs. Setting a flag that is already present returns false and leaves the view
     * alone.
     */
    fun setSystemUiFlag(view: View, flag: Int, set: Boolean): Boolean {
        var systemUiVisibility = view.systemUiVisibility
        systemUiVisibility = if (set) {
            systemUiVisibility or flag
        } else {
            systemUiVisibility and flag.inv()
        }
        if (view.systemUiVisibility != systemUiVisibility) {
            view.systemUiVisibility = systemUiVisibility
            return true
        }
        return false
    }

    /**
     * Turning light icons off only clears the light navigation flag. The window flags changed on
     * the set path are left as they are.
     */
    fun setLightNavigationBar(window: Window, set: Boolean): Boolean {
        var needApplyInsets = false
        // Light icons need the bar to draw its own background. So the translucent navigation flag
        // is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added if missing, each counting as a
        // change.
        if (set) {
            if (window.attributes.flags and
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION == WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            ) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                needApplyInsets = true
            }
            if (window.attributes.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS ==
                0
            ) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                needApplyInsets = true
            }
            if (setSystemUiFlag(
                    window.decorView, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR,
                    true
                )
            ) {
                needApplyInsets = true
            }
        } else if (setSystemUiFlag(
                window.decorView, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR,
                false
            )
        ) {
            needApplyInsets = true
        }
        return needApplyInsets
    }

    /**
     * Same steps as setLightNavigationBar, using the status bar's translucent and light flags.
     */
    fun setLightStatusBar(window: Window, set: Boolean): Boolean {
        var needApplyInsets = false
        if (set) {
            if (window.attributes.flags and
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            ) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                needApplyInsets = true
            }
            if (window.attributes.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS ==
                0
            ) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                needApplyInsets = true
            }
            if (setSystemUiFlag(
                    window.decorView, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                    true
                )
            ) {
                needApplyInsets = true
            }
        } else if (setSystemUiFlag(
                window.decorView, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                false
            )
        ) {
            needApplyInsets = true
        }
        return needApplyInsets
    }
}

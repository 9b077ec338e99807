/*
 * Stores a fragment's status and navigation bar settings and applies them to the hosting
 * activity's window. StatusBarControllerBase holds the shared config, pendingConfig and listener
 * fields. setStyle and setConfig update those fields. They change window colors and light-icon
 * flags through WindowFlags only while the fragment is visible, and ask the decor view for a new
 * layout and insets only when a flag really changed. The listener hears about each new config
 * whether or not the window was touched, and applyPendingConfig later replays what was stored.
 */
package browser.statusbar

import android.annotation.TargetApi
import android.os.Build
import androidx.fragment.app.Fragment
import app.nav.StatusNavBarConfig
import com.vk.core.apps.BuildInfo
import com.vk.superapp.browser.ui.VkBrowserConfigListener
import colors.ColorUtils

@TargetApi(Build.VERSION_CODES.M)
class FragmentStatusBarController (private val fragment: Fragment) : StatusBarControllerBase() {
    override fun isVkApp(): Boolean {
        return BuildInfo.client === BuildInfo.Client.VK_APP
    }

    /**
     * Only the style changes and the colors are kept from the current config. With no config yet,
     * the status color is read from the activity window (null without an activity) and the nav
     * color stays null. The result becomes the current config and drops any pending one.
     */
    override fun setStyle(style: String) {
        val config = config
        val newConfig = if (config == null) {
            StatusNavBarConfig(
                statusColor = fragment.activity?.window?.statusBarColor,
                navColor = null,
                style = style
            )
        } else {
            StatusNavBarConfig(
                statusColor = config.statusColor,
                navColor = config.navColor,
                style = style
            )
        }
        this.config = newConfig
        this.pendingConfig = null
        // While the fragment is hidden the style is only stored and passed on. Any style other
        // than "light" turns the light status bar flag on, so "light" clears it.
        val isVisible = fragment.isVisible
        if (isVisible) {
            fragment.activity?.window?.let { window ->
                if (WindowFlags.setLightStatusBar(window, newConfig.style != "light")) {
                    window.decorView?.requestLayout()
                    window.decorView?.requestApplyInsets()
                }
            }
        }
        (listener as VkBrowserConfigListener?)?.applyConfig(newConfig, true)
    }

    /**
     * With asCurrent the config replaces the current one and cancels any pending one. Without it
     * only pendingConfig is set. In both cases the window is updated if the fragment is visible.
     */
    override fun setConfig(config: StatusNavBarConfig, asCurrent: Boolean) {
        if (asCurrent) {
            this.config = config
            this.pendingConfig = null
        } else {
            pendingConfig = config
        }
        fragment.isVisible.let { isVisible ->
            if (isVisible) {
                fragment.activity?.window?.let { window ->
                    var needApplyInsets = WindowFlags.setLightStatusBar(
                        window,
                        config.style != "light"
                    )
                    // A null color leaves that bar's window color unchanged.
                    config.statusColor?.let {
                        window.statusBarColor = it
                    }
                    config.navColor?.let {
                        // Boolean or evaluates both sides, so the navigation flag is still updated
                        // when the status bar has already asked for new insets.
                        needApplyInsets = needApplyInsets or
                                WindowFlags.setLightNavigationBar(
                                    window, ColorUtils.isLightColor(it)
                                )
                        window.navigationBarColor = it
                    }
                    // Layout and insets are requested once, and only if some flag changed.
                    if (needApplyInsets) {
                        window.decorView?.requestLayout()
                        window.decorView?.requestApplyInsets()
                    }
                }
            }
        }
        (listener as VkBrowserConfigListener?)?.applyConfig(config, asCurrent)
    }

    /**
     * Only the light navigation icon flag follows navBarColor. The bar color and the stored
     * configs stay unchanged.
     */
    override fun updateNavBarColor(navBarColor: Int) {
        fragment.isVisible.let { isVisible ->
            if (isVisible) {
                fragment.activity?.window?.let { window ->
                    if (WindowFlags.setLightNavigationBar(window, ColorUtils.isLightColor(navBarColor))) {
                        window.decorView?.requestLayout()
                        window.decorView?.requestApplyInsets()
                    }
                }
            }
        }
    }

    /**
     * A pending config is replayed as pending, so it stays pending and hasPendingConfig keeps
     * returning true. Otherwise the current config is reapplied as current, and with neither set
     * nothing happens.
     */
    override fun applyPendingConfig() {
        pendingConfig?.let {
            setConfig(it, false)
        } ?: config?.let {
            setConfig(it, true)
        }
    }
}

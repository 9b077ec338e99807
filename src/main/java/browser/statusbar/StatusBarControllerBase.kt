/*
 * Default StatusBarController in which the overridable operations do nothing; it holds the state
 * that subclasses read and write.
 */
package browser.statusbar

import app.nav.StatusNavBarConfig
import com.vk.superapp.browser.ui.VkBrowserConfigListener

open class StatusBarControllerBase: StatusBarController {
    override fun isVkApp(): Boolean = false
    override fun setStyle(style: String) {
    }

    override fun setConfig(config: StatusNavBarConfig, asCurrent: Boolean) {
    }

    override fun updateNavBarColor(navBarColor: Int) {
    }

    /**
     * A config counts as pending exactly while pendingConfig is non-null, and subclasses cannot
     * change this.
     */
    final override fun hasPendingConfig(): Boolean = pendingConfig != null

    override fun applyPendingConfig() {
    }

    final override fun setListener(listener: VkBrowserConfigListener?) {
        this.listener = listener
    }

    protected var config: StatusNavBarConfig? = null
    protected var pendingConfig: StatusNavBarConfig? = null
    protected var listener: StatusBarController.Listener? = null
}

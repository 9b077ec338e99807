package com.vk.superapp.browser.ui

import android.os.Handler
import bridges.SuperappBridges as SuperappBridgeHelper
import com.vk.di.DiHelper
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.browser_events.di.BrowserEventsComponent
import com.vk.superapp.core.utils.WebLogger
import events.VkAppEventBus
import holders.ComponentHolders

internal class CloseFragment(
    private val view: VkBrowserView
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // Queued rather than sent now, so the browser hears of the close only when
            // pendingCloseCallbacks is drained.
            view.pendingCloseCallbacks.add { view.browser.notifyClosed(true) }

            // The toast text differs for games and other apps.
            val message = view.context.getString(if (view.presenter.isGame()) 2132083714 else 2132083675)
            (SuperappBridgeHelper.getUiRouterBridge() as StackSuperrappUiRouter).showToast(message)
            if (view.presenter.isGame()) {
                // Only games hide their content before the delayed close.
                view.showContent(false)
            }

            // closeApp runs 50 ms later on the current thread's looper, after the toast is
            // requested; a false result does nothing at all.
            Handler().postDelayed({ (view.callback as VkBrowserFragment.Callback).closeApp() }, 50L)
        }
    }

}

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        WebLogger.d(error)
    }
}

internal class BrowserEventsProvider(
    private val view: VkBrowserView
) : () -> VkAppEventBus {
    override fun invoke(): VkAppEventBus {
        val component: BrowserEventsComponent =
            DiHelper.getComponent(ComponentHolders.from(view.fragment), BrowserEventsComponent::class)
        return component.vkAppEventBus
    }
}

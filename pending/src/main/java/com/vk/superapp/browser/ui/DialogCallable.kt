/*
 * Builds a dialog on demand through the stack UI router and attaches a dismiss listener that
 * carries this browser view and index.
 */
package com.vk.superapp.browser.ui

import bridges.VkUiRouterBridge
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.core.ui.Dismissible
import java.util.concurrent.Callable

class DialogCallable(
    @JvmField val browserView: VkBrowserView,
    @JvmField val index: Int
) : Callable<Dismissible> {

    override fun call(): Dismissible? {
        // The router bridge is cast to StackSuperrappUiRouter, so any other router type makes
        // call() throw a ClassCastException.
        val uiRouter = VkUiRouterBridge.getInstance() as StackSuperrappUiRouter
        val dialog = uiRouter.createDialog(true)
        dialog.setOnDismissListener(VkBrowserView.DialogDismissListener(browserView, index))
        return dialog
    }
}

package com.vk.superapp.browser.ui

import bridges.VkUiRouterBridge
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.core.ui.Dismissible
import fd.c_2
import kotlin.jvm.internal.Ref

private class DialogShowHandler(
    private val browserView: VkBrowserView,
    private val dialogRef: Ref.ObjectRef<Dismissible?>
) : (c_2) -> Unit {

    override fun invoke(subscription: c_2) {
        showDialog(dialogRef)
    }

    private fun showDialog(dialog: Ref.ObjectRef<Dismissible?>) {
        val contentView = browserView.contentView
        // Deferred through post; with no content view, no dialog is made.
        contentView?.post(Runnable { createDialog(dialog) })
    }

    companion object {
        private fun createDialog(dialogRef: Ref.ObjectRef<Dismissible?>) {
            val superrappUiRouter = (VkUiRouterBridge.getInstance() as StackSuperrappUiRouter)
            val dialog = superrappUiRouter.createDialog(false)
            // Stored in the shared ref so a later dismiss action can reach it.
            dialogRef.element = dialog
            dialog.hideImmediately()
        }
    }
}

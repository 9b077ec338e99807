/*
 * Runs when a subscription starts: it posts dialog creation onto the browser's content view and
 * stores the created dialog in the shared reference, so that other handlers can dismiss it later.
 */
package com.vk.superapp.browser.ui

import bridges.SuperappBridges
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.core.ui.Dismissible
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref

internal class DialogShowHandler(
    private val browserView: VkBrowserView,
    private val dialogRef: Ref.ObjectRef<Dismissible?>
) : (Disposable) -> Unit {

    override fun invoke(subscription: Disposable) {
        showDialog(dialogRef)
    }

    private fun showDialog(dialog: Ref.ObjectRef<Dismissible?>) {
        val contentView = browserView.contentView
        // Posting defers creation to the view's message queue; if contentView is null, nothing is
        // posted and the reference stays empty.
        contentView?.post(Runnable { createDialog(dialog) })
    }

    companion object {
        private fun createDialog(dialogRef: Ref.ObjectRef<Dismissible?>) {
            val superrappUiRouter = (SuperappBridges.getUiRouterBridge() as StackSuperrappUiRouter<*>)
            val dialog = superrappUiRouter.createDialog(false)
            dialogRef.element = dialog
            dialog.hideImmediately()
        }
    }
}

/*
 * Zero-argument callback that hands its stored OtherAction to the dialog's actionDispatcher when
 * invoked.
 */
package com.vk.superapp.browser.internal.ui.menu.action

internal class MenuActionClickHandler(private val holder: ActionMenuDialog, private val action: OtherAction) : () -> Unit {
    override fun invoke() {
        holder.actionDispatcher.dispatch(action)
    }
}

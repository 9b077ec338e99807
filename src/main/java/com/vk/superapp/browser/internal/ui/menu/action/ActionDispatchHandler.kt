/*
 * Function0 callback that hands its stored OtherAction to the dialog's actionDispatcher when
 * invoked.
 */
package com.vk.superapp.browser.internal.ui.menu.action

internal class ActionDispatchHandler(private val holder: ActionMenuDialog, private val action: OtherAction) :
    Function0<Unit> {
    override fun invoke() {
        holder.actionDispatcher.dispatch(action)
    }
}

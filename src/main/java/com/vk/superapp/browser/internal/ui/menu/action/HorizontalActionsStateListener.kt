/*
 * Callback that writes each RecyclerViewState it receives into the dialog's recyclerViewState,
 * replacing the previous one.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.core.ui.adapter.RecyclerViewState

internal class HorizontalActionsStateListener(private val holder: ActionMenuDialog) :
    Function1<RecyclerViewState, Unit> {
    override fun invoke(state: RecyclerViewState) {
        holder.recyclerViewState = state
    }
}

/*
 * Click callback for an action app holder. It reports the holder's current action to the menu
 * listener and does nothing when no action is bound.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.View

internal class ItemClickHandler(private val holder: HorizontalActionsViewHolder.BaseActionAppHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.action?.let { action ->
            (holder.listener as ActionMenuListener).onActionSelected(action)
        }
    }
}

/*
 * Forwards a click on an other-action row to the menu listener, and does nothing when the holder
 * has no bound action.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.View

internal class ActionClickHandler(private val holder: OtherActionViewHolder) : (View) -> Unit {

    override fun invoke(view: View) {
        val action: OtherAction = holder.action ?: return
        val listener = holder.listener as ActionMenuListener
        listener.onOtherActionClick(action)
    }
}

/*
 * When the action menu dialog is dismissed, this clears the controller's analytics, empties the
 * menu adapter with a diff-driven update and drops the presenter's bottom-sheet reference.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.content.DialogInterface
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil

class MenuDismissListener(val presenter: VkBrowserActionMenu) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        presenter.controller.analytics.clear()
        val newItems = emptyList<ActionMenuItem>()
        val adapter = presenter.adapter
        // The diff must be computed from the current items before they are replaced. The dispatch
        // then reports every old row as removed.
        val diff = DiffUtil.calculateDiff(ActionMenuDiffCallback(adapter.items, newItems))
        adapter.items = newItems
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
        presenter.bottomSheet = null
    }
}

/*
 * Bridges floating action mode callbacks to a SelectionActionMenu: creation populates the menu,
 * preparation refreshes it, clicks go to its handlers, destruction invokes its optional onDestroy,
 * and the content rect comes from the menu.
 */
package actionmode

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

/**
 * This class is same as [ActionMode.Callback2], except it instead delegates to
 * [actionMenu].
 */
class ActionModeCallbackAdapter(
    val actionMenu: SelectionActionMenu,
) : ActionMode.Callback2() {

    override fun onActionItemClicked(
        mode: android.view.ActionMode?,
        item: MenuItem?
    ) = actionMenu.onMenuItemClicked(mode, item)

    /**
     * Returns true unconditionally so the mode starts; populateMenu throws when mode or menu is
     * null.
     */
    override fun onCreateActionMode(
        mode: android.view.ActionMode?,
        menu: Menu?
    ) = actionMenu.populateMenu(mode, menu).let { true }

    override fun onDestroyActionMode(mode: android.view.ActionMode?) {
        actionMenu.onDestroy?.invoke()
    }

    override fun onGetContentRect(
        mode: android.view.ActionMode?,
        view: View?,
        outRect: Rect?
    ) {
        val contentRect = actionMenu.contentRect
        // toInt truncates each float edge, so 10.7 becomes 10.
        outRect?.set(contentRect.left.toInt(), contentRect.top.toInt(), contentRect.right.toInt(), contentRect.bottom.toInt())
    }

    override fun onPrepareActionMode(
        mode: android.view.ActionMode?,
        menu: Menu?
    ) = actionMenu.refreshMenu(mode, menu)
}

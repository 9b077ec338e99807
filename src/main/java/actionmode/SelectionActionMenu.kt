@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package actionmode

import android.view.Menu
import android.view.MenuItem
import androidx.compose.ui.geometry.Rect

/**
 * Clients use this class to define the UI and behaviors of a selection toolbar (which
 * in Android is a floating ActionMode).
 *
 * @param onDestroy For clients to take action once they know the menu is gone.
 */
class SelectionActionMenu(
    val onDestroy: (() -> Unit)?
) {

    /**
     * The content rect and the functions to invoke on the selected content:
     * copy, paste, cut, and selectAll. A null function hides its menu item.
     */
    var contentRect: Rect = Rect.Zero
    var onCopy: (() -> Unit)? = null
    var onPaste: (() -> Unit)? = null
    var onCut: (() -> Unit)? = null
    var onSelectAll: (() -> Unit)? = null

    /**
     * Callback when user click a menu item on the floating ActionMode.
     */
    fun onMenuItemClicked(mode: android.view.ActionMode?, item: MenuItem?): Boolean {
        // item!! throws NullPointerException if a null item arrives.
        when (item!!.itemId) {
            androidx.compose.ui.platform.actionmodecallback.MenuItemOption.Copy.id -> onCopy?.invoke()
            androidx.compose.ui.platform.actionmodecallback.MenuItemOption.Paste.id -> onPaste?.invoke()
            androidx.compose.ui.platform.actionmodecallback.MenuItemOption.Cut.id -> onCut?.invoke()
            androidx.compose.ui.platform.actionmodecallback.MenuItemOption.SelectAll.id -> onSelectAll?.invoke()
            else -> return false
        }
        // Only a recognized item finishes the action mode. An unknown id returns false, which
        // reports the click as not handled.
        mode?.finish()
        return true
    }

    /**
     * Creates and populates the menu each time it's invoked.
     */
    fun populateMenu(mode: android.view.ActionMode?, menu: Menu?) {
        // Both checks run before any item is added, so a null argument leaves the menu unchanged.
        if (menu == null) throw IllegalArgumentException("onCreateActionMode requires a non-null menu".toString())
        if (mode == null) throw IllegalArgumentException("onCreateActionMode requires a non-null mode".toString())
        // Only options whose callback is set get an item. A null callback leaves that option out.
        onCopy?.let { addMenuItem(menu, androidx.compose.ui.platform.actionmodecallback.MenuItemOption.Copy) }
        onPaste?.let { addMenuItem(menu, androidx.compose.ui.platform.actionmodecallback.MenuItemOption.Paste) }
        onCut?.let { addMenuItem(menu, androidx.compose.ui.platform.actionmodecallback.MenuItemOption.Cut) }
        onSelectAll?.let { addMenuItem(menu, androidx.compose.ui.platform.actionmodecallback.MenuItemOption.SelectAll) }
    }

    /**
     * Refreshes the menu each time it's invoked.
     */
    fun refreshMenu(mode: android.view.ActionMode?, menu: Menu?): Boolean {
        // Unlike populateMenu, a null argument here does not throw. It reports that nothing
        // changed.
        if (mode == null || menu == null) return false

        // The menu is matched to the callbacks set right now. Display order comes from each
        // option's order value, not from the order of these calls.
        updateMenuItem(menu, androidx.compose.ui.platform.actionmodecallback.MenuItemOption.Copy, onCopy)
        updateMenuItem(menu, androidx.compose.ui.platform.actionmodecallback.MenuItemOption.Paste, onPaste)
        updateMenuItem(menu, androidx.compose.ui.platform.actionmodecallback.MenuItemOption.Cut, onCut)
        updateMenuItem(menu, androidx.compose.ui.platform.actionmodecallback.MenuItemOption.SelectAll, onSelectAll)

        return true
    }
}

fun addMenuItem(menu: Menu, item: androidx.compose.ui.platform.actionmodecallback.MenuItemOption) {
    // Every item goes in group 0.
    menu.add(
        0,
        item.id,
        item.order,
        item.titleResource
    ).apply {
        // The item shows on the toolbar when there is room, and otherwise goes to the overflow.
        setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }
}

fun updateMenuItem(menu: Menu, item: androidx.compose.ui.platform.actionmodecallback.MenuItemOption, callback: (() -> Unit)?) {
    // An item is added only when it is absent and removed only when it is present, so repeated
    // refreshes never make a duplicate.
    if (callback != null && menu.findItem(item.id) == null) {
        addMenuItem(menu, item)
    } else if (callback == null && menu.findItem(item.id) != null) {
        menu.removeItem(item.id)
    }
}

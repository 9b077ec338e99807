/*
 * Item mapper that keeps visible only the other-action items whose action is in the given list.
 * For example, with list [A], an item with action B is hidden, and so is any item of another type.
 */
package com.vk.superapp.browser.internal.ui.menu.action

internal class OtherActionFilter(val otherActions: List<OtherAction>) : ActionItemMapper {
    override fun mapItem(item: ActionMenuItem): ActionMenuItem? {
        return null
    }

    override fun isItemVisible(item: ActionMenuItem): Boolean {
        return item is ActionMenuItem.OtherActionsItem && otherActions.contains(item.action)
    }
}

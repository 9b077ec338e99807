/*
 * Passes only header items through: a header maps to a new HeaderItem with the same title and icon
 * URL and false as its third argument, and any other item maps to null.
 */
package com.vk.superapp.browser.internal.ui.menu.action

internal class HeaderItemMapper : ActionItemMapper {
    override fun mapItem(item: ActionMenuItem): ActionMenuItem? {
        val headerItem = item as? ActionMenuItem.HeaderItem
        return headerItem?.let { ActionMenuItem.HeaderItem(it.title, it.iconUrl, false) }
    }

    override fun isItemVisible(item: ActionMenuItem): Boolean {
        return item is ActionMenuItem.HeaderItem
    }
}

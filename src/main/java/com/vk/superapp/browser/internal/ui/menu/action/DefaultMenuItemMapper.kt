/*
 * mapItem always returns null, and only recommendations items are reported as visible.
 */
package com.vk.superapp.browser.internal.ui.menu.action

internal class DefaultMenuItemMapper : ActionItemMapper {
    override fun mapItem(item: ActionMenuItem): ActionMenuItem? = null

    override fun isItemVisible(item: ActionMenuItem): Boolean {
        return item is ActionMenuItem.RecommendationsItem
    }
}

/*
 * Lists the entries of the action menu's horizontal row, each with its text and icon resources;
 * ActionMenuDialog pairs the add and remove entries in ToggleSettings with the app's flags.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.superapp.browser.R

/**
 * An entry of the action menu's horizontal row of actions: its words and icon.
 */
enum class HorizontalAction(val textId: Int, val iconId: Int) {
    /**
     * This is the only entry that ActionMenuDialog.onActionSelected acts on: it shares the page's
     * address.
     */
    SHARE(R.string.vk_menu_share, R.drawable.vk_menu_action_icon),
    HOME(R.string.vk_menu_add_to_home, R.drawable.vk_menu_action_icon),
    ADD_TO_FAVORITES(R.string.vk_menu_add_to_favorites, R.drawable.vk_menu_action_icon),
    REMOVE_FROM_FAVORITES(R.string.vk_menu_remove_from_favorites, R.drawable.vk_menu_action_icon),
    ADD_TO_RECOMMENDATION(R.string.vk_menu_recommend, R.drawable.vk_menu_action_icon),
    REMOVE_FROM_RECOMMENDATION(R.string.vk_menu_unrecommend, R.drawable.vk_menu_action_icon),
    SETTINGS(R.string.vk_menu_settings, R.drawable.vk_menu_action_icon),
}

/*
 * Lists the rows of the action menu's other actions, each with a numeric id and text and icon
 * resources. ActionMenuDialog leaves out the rows a page disables, and a tapped row closes the
 * sheet and goes to MenuActionClickHandler.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.superapp.browser.R

/**
 * An entry of the action menu's list of other actions: its row [id], words and icon.
 */
enum class OtherAction(val id: Int, val textId: Int, val iconId: Int) {
    /**
     * The ids run from 1 to 16 in declaration order, with no repeats.
     */
    COPY(1, R.string.vk_menu_copy_link, R.drawable.vk_menu_action_icon),
    ADD_TO_FAVE(2, R.string.vk_menu_add_to_fave, R.drawable.vk_menu_action_icon),
    REMOVE_FROM_FAVE(3, R.string.vk_menu_remove_from_fave, R.drawable.vk_menu_action_icon),
    HOME(4, R.string.vk_menu_add_to_home, R.drawable.vk_menu_action_icon),
    ALLOW_NOTIFICATIONS(5, R.string.vk_menu_allow_notifications, R.drawable.vk_menu_action_icon),
    DISALLOW_NOTIFICATIONS(6, R.string.vk_menu_disallow_notifications, R.drawable.vk_menu_action_icon),
    ALLOW_BADGES(7, R.string.vk_menu_allow_badges, R.drawable.vk_menu_action_icon),
    DISALLOW_BADGES(8, R.string.vk_menu_disallow_badges, R.drawable.vk_menu_action_icon),
    REPORT(9, R.string.vk_menu_report, R.drawable.vk_menu_action_icon),
    ADD_TO_PROFILE(10, R.string.vk_menu_add_to_profile, R.drawable.vk_menu_action_icon),
    REMOVE_FROM_PROFILE(11, R.string.vk_menu_remove_from_profile, R.drawable.vk_menu_action_icon),
    CLEAR_CACHE(12, R.string.vk_menu_clear_cache, R.drawable.vk_menu_action_icon),
    /**
     * ActionMenuDialog pairs ENABLE_DEBUG and DISABLE_DEBUG in a ToggleSetting with the bridge
     * state's debug flag.
     */
    ENABLE_DEBUG(13, R.string.vk_menu_enable_debug, R.drawable.vk_menu_action_icon),
    DISABLE_DEBUG(14, R.string.vk_menu_disable_debug, R.drawable.vk_menu_action_icon),
    /**
     * ActionMenuDialog pairs DELETE_APP with DELETE_GAME by the app's isGame flag.
     */
    DELETE_APP(15, R.string.vk_menu_delete_app, R.drawable.vk_menu_action_icon),
    DELETE_GAME(16, R.string.vk_menu_delete_game, R.drawable.vk_menu_action_icon),
}

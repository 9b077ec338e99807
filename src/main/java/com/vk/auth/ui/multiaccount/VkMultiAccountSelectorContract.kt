package com.vk.auth.ui.multiaccount

/**
 * The account selector as its presenter sees it: it is handed the account to show.
 */
internal interface VkMultiAccountSelectorContract {
    fun setState(state: VkMultiAccountSelectorState)
}

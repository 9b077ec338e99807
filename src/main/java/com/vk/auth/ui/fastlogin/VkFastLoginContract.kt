package com.vk.auth.ui.fastlogin

/**
 * The fast-login screen's contract: how its toolbar shows while loading.
 */
interface VkFastLoginContract {

    enum class ToolbarMode {
        VKC_LOGO
    }
}

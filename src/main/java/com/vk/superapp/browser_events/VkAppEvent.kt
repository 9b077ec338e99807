package com.vk.superapp.browser_events

/**
 * An event the mini-app browser posts on its [VkAppEventBus].
 */
enum class VkAppEvent {
    VK_APP_FAVORITE_STATUS_CHANGED
}

package com.vk.superapp.browser.internal.vkconnect

/** Hears of a failed call of the connect screens. */
fun interface VkConnectErrorHandler {
    fun onError(error: Throwable)
}

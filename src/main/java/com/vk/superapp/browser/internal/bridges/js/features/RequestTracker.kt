package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge

class RequestTracker(
    val bridge: JsVkBrowserCoreBridge
) {
    var closed = false

    /**
     * Each entry pairs a Long with a String; a repeated pair is stored only once.
     */
    val pendingRequests = HashSet<Pair<Long, String>>()
}

package com.vk.superapp.navigation

import com.vk.superapp.core.utils.WebLogger

/**
 * What a mini app does through the bridge, for one app's screen: the methods its page called, in
 * order, each also written to the kit's log.
 */
class VkBridgeAnalytics(val appId: Long) {

    val calledMethods = ArrayList<String>()

    fun trackMethodCall(method: String) {
        calledMethods.add(method)
        WebLogger.logDebug("app $appId called $method")
    }

    fun onMethodCalled(method: String) = trackMethodCall(method)

    fun trackMethod(method: String) = trackMethodCall(method)
}

package com.vk.auth.main

import com.vk.superapp.bridges.JsBridge
import bridges.SuperappBridges

/**
 * Requires the registered auth bridge to be a JsBridge, otherwise the cast throws.
 */
internal object AccessTokenGetter : () -> String? {

    override fun invoke(): String? = (SuperappBridges.getAuthBridge() as JsBridge).getAccessToken()
}

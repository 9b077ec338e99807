/*
 * Creates a new JsGamesDelegate on every call. It passes the bridge, then the same games setup
 * payload as both the second and third arguments.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.bridges.js.features.JsGamesDelegate
import webapp.BridgeSetup

internal class GamesDelegateFactory(
    private val bridge: BridgeProvider,
    private val payload: BridgeSetup.GamesSetup,
) : () -> JsGamesDelegate {
    override fun invoke(): JsGamesDelegate {
        return JsGamesDelegate(bridge, payload, payload)
    }
}

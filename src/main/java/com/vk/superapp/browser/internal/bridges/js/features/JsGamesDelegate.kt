package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.js.BridgeProvider
import webapp.BridgeSetup

/** The page's games calls, as GamesDelegateFactory makes them; no file names a call of it. */
class JsGamesDelegate(
    val bridge: BridgeProvider,
    val setup: BridgeSetup.GamesSetup,
    val payload: BridgeSetup.GamesSetup,
)

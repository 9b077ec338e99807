/*
 * Builds a new GamesFeature from the stored component holder on every call, so each caller gets
 * its own instance.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.bridges.js.features.GamesFeature
import app.bridge.BridgeComponentHolder

internal class BridgeFeaturesFactory(
    private val holder: BridgeComponentHolder,
) : () -> GamesFeature {
    override fun invoke(): GamesFeature {
        return GamesFeature(holder)
    }
}

/*
 * When invoked, only fetches the UI router bridge from SuperappBridges and returns nothing.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import bridges.SuperappBridges
import app.model.AppData

private class AppDataCheckAction(
    private val appData: AppData?
) : () -> Unit {
    override fun invoke() {
        SuperappBridges.getUiRouterBridge()
    }
}

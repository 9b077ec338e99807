/*
 * Runs as a no-argument task that hands the onboarding step list and a new WebRequestQueue for the
 * bridge to the view's request handler, and does nothing when the holder or view is null.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.base.js.bridge.data.OnboardingStepList

/**
 * Adapter for onboarding step handling
 */
internal class OnboardingStepHandler(
    private val bridge: JsVkBrowserBridge,
    private val params: OnboardingStepList
) : () -> Unit {
    override fun invoke() {
        bridge.componentHolder?.view?.handleJsBridgeRequest(params, WebRequestQueue(bridge))
    }
}

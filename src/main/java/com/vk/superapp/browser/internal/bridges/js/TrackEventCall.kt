/*
 * Reports an event to the holder's bridge view with the elapsed time read at invoke, the start
 * time fixed at construction, and the payload.
 */
package com.vk.superapp.browser.internal.bridges.js

import app.bridge.BridgeComponentHolder

internal class TrackEventCall(
    private val holder: BridgeComponentHolder,
    private val startTime: Long,
    private val payload: String
) : () -> Unit {
    override fun invoke() {
        holder.bridgeView().trackEvent(
            holder.elapsedTime(),
            startTime,
            payload
        )
    }
}

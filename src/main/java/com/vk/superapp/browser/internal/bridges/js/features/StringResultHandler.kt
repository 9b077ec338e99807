/*
 * Shows a result's message as an error on the holder's view; a null message shows nothing.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import app.bridge.BridgeComponentHolder
import result.MessageResult

internal class StringResultHandler(private val bridge: BridgeComponentHolder) :
    Function1<MessageResult, Unit> {
    override fun invoke(it: MessageResult) {
        it.message?.let {
            bridge.getView().showError(it)
        }
    }
}

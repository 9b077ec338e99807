/*
 * Maps any in-app purchase failure to INVALID_PARAMS on the bridge; the thrown error itself is
 * discarded.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class PurchaseErrorHandler(private val delegate: JsClientDelegate) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        delegate.bridge.reportInternalMethodError(
            JsApiMethodType.IN_APP_PURCHASE,
            VkAppsErrors.Client.INVALID_PARAMS
        )
    }
}

/*
 * Reports USER_DENIED for SHOW_SUBSCRIPTION_BOX, then completes the Maybe empty, so downstream
 * gets no value, unlike EmitUnitAction, which emits Unit.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import io.reactivex.rxjava3.core.MaybeEmitter

internal class SubscriptionDeniedHandler(
    private val browserView: VkBrowserView,
    private val emitter: MaybeEmitter<Unit>
) : () -> Unit {

    override fun invoke() {
        browserView.bridge.sendClientError(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, VkAppsErrors.Client.USER_DENIED, null)
        emitter.onComplete()
    }
}

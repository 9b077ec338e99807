/*
 * Runnable that starts the CHECK_BANNER_AD call. Once the bridge accepts the call, it posts
 * CheckBannerAdCallback to the main thread if the context, view and advertisement controller are
 * all present; otherwise it replies with UNKNOWN_ERROR.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils

internal class BannerAdCheckTask(
    private val delegate: JsAdsDelegateOld,
    private val requestId: String?,
) : Runnable {
    override fun run() {
        val method = JsApiMethodType.CHECK_BANNER_AD
        // When onJsMethodCall returns false, nothing further is sent from here.
        if (delegate.bridge.onJsMethodCall(method, requestId)) {
            if (
                delegate.bridge.context != null &&
                delegate.callback?.getView() != null &&
                delegate.advertisementController != null
            ) {
                ThreadUtils.runOnMainThread(CheckBannerAdCallback(delegate))
            } else {
                delegate.bridge.sendError(method, VkAppsErrors.Client.UNKNOWN_ERROR)
            }
        }
    }
}

package com.vk.superapp.browser.ui

import com.vk.api.sdk.exceptions.ApiException
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

private class RecommendAppErrorHandler(
    private val browserView: VkBrowserView
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        if (error is ApiException) {
            val apiException = error
            // Only an ApiException whose code equals -1 gets CONNECTION_LOST; any other error, ApiException or not,
            // gets the generic error.
            if (apiException.code == -1) {
                browserView.bridge.sendClientError(
                    JsApiMethodType.RECOMMEND_APP,
                    VkAppsErrors.Client.CONNECTION_LOST,
                    null
                )
                return
            }
        }
        browserView.bridge.sendGenericError(JsApiMethodType.RECOMMEND_APP, null)
    }
}

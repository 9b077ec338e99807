/*
 * Reports a share of the given type to the config's optional analytics under the SHARE method
 * name.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.navigation.data.AppShareType

private class ShareAnalyticsHandler(
    private val browserView: VkBrowserView
) : (AppShareType) -> Unit {

    override fun invoke(type: AppShareType) {
        // runCatching discards any exception that is thrown.
        runCatching {
            browserView.config.getAnalytics()?.logShare(JsApiMethodType.SHARE.getFullName(), type)
        }
    }
}

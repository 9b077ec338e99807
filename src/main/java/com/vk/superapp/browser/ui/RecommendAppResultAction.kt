/*
 * Sends a success reply for RECOMMEND_APP through the bridge, carrying a JSON result built by
 * JsonResultFactory.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import json.JsonResultFactory

private class RecommendAppResultAction(
    private val browserView: VkBrowserView
) : () -> Unit {

    override fun invoke() {
        val result = JsonResultFactory.create("result", "put(...)", true)
        browserView.bridge.sendSuccess(JsApiMethodType.RECOMMEND_APP, null, result)
    }
}

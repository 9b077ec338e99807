/*
 * Answers the page's FLASH_SET_LEVEL call with a success whose data is result true, passing null
 * as the middle argument of sendSuccess.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import org.json.JSONObject

private class FlashSetLevelAction(private val browserView: VkBrowserView) : () -> Unit {
    override operator fun invoke() {
        val jsonData = JSONObject().put("result", true)
        browserView.browser.sendSuccess(JsApiMethodType.FLASH_SET_LEVEL, null, jsonData)
    }
}

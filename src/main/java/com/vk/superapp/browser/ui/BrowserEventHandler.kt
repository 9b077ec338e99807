/*
 * Turns JS API events from the browser into page events for one browser view. Events for another
 * data provider id are dropped, and so are typed events from a different source. Typed events that
 * pass mark the method handled before dispatch. Placeholder events become ARTICLE_CLOSED, and
 * permission grants become PERMISSION_GRANTED carrying the granted list.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.utils.JsApiMethod
import com.vk.superapp.browser.utils.PlaceholderJsApiMethod
import com.vk.superapp.browser.utils.VkUiPermissionGranted
import org.json.JSONArray
import org.json.JSONObject

class BrowserEventHandler(private val view: VkBrowserView) : (JsApiMethod) -> Unit {

    override fun invoke(event: JsApiMethod) {
        if (view.dataProvider.id == event.id) {
            val browser = view.browserState
            val methodType = event.type
            // Events bound to a method only apply to the source they came from
            if (methodType != null) {
                val sourceId = browser.getSourceId()
                if (event.sourceId != sourceId) {
                    return
                }
            }
            if (methodType != null) {
                browser.onMethodHandled()
            }
            if (event is PlaceholderJsApiMethod) {
                val json = JSONObject()
                // org.json removes a key that is put with null, so ARTICLE_CLOSED is sent with an
                // empty object.
                json.put("payload", null)
                browser.sendEvent(JsApiEvent.ARTICLE_CLOSED, json)
            } else if (event is VkUiPermissionGranted) {
                val json = JSONObject()
                json.put("permissions", JSONArray(event.permissions))
                browser.sendEvent(JsApiEvent.PERMISSION_GRANTED, json)
            }
        }
    }
}

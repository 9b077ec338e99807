/*
 * Keeps a bridge and defines OrderInfo, a value type whose order id defaults to 0.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge

class OrderInfoFeatures(val bridge: JsVkBrowserCoreBridge) {
    data class OrderInfo(val type: String, val item: String, val orderId: Int = 0)

}

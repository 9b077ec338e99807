/*
 * Holds a property reference to WebOrderState.webOrderInfo, usable as a getter function.
 */
package com.vk.superapp.browser.ui

object WebOrderInfoReference {
    val WEB_ORDER_INFO = WebOrderState::webOrderInfo
}

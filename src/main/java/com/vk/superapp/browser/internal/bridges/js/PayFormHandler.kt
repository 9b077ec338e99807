/*
 * Holds the core bridge that pay-form tasks read the application state from and send their errors
 * through.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.bridges.js.features.JsVkPayCheckoutDelegate

class PayFormHandler(
    val jsVkBrowserCoreBridge: JsVkBrowserCoreBridge,
    vkpayCheckoutDelegate: JsVkPayCheckoutDelegate
)

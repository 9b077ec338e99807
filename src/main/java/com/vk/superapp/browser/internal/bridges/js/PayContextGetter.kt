/*
 * Returns the pay bridge's context on demand, or null when it has none.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.content.Context

internal class PayContextGetter(private val bridge: JsVkPayBridge) : () -> Context? {
    override fun invoke(): Context? = bridge.context
}

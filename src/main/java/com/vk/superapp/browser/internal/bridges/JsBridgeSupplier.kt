package com.vk.superapp.browser.internal.bridges

import com.vk.superapp.browser.internal.bridges.js.JavascriptInterfaceHolder

/**
 * Gives a browser screen the JS interface its page talks to.
 */
fun interface JsBridgeSupplier {
    fun get(): JavascriptInterfaceHolder
}

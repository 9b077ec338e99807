package com.vk.superapp.browser.internal.bridges.js

/**
 * The JS bridge a mini app's page talks to; the cache destroys it when it drops the page.
 */
abstract class JsVkBrowserBridge {
    abstract fun destroy()
}

package com.vk.superapp.browser.internal.bridges.js

/**
 * Identity function that returns the same Boolean value.
 */
internal object KeepAliveIdentityFunction : (Boolean) -> Boolean {
    /**
     * Default keepAliveProvider of JsVkOverridenAuthBridge, leaving the keepAlive flag untouched.
     */
    override operator fun invoke(keepAlive: Boolean): Boolean = keepAlive
}

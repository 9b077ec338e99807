package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge

/**
 * The bridge of the page a browser screen shows, null while the screen has no page.
 */
internal class ContactsSource(private val fragment: VkBrowserFragment) : () -> JsVkBrowserCoreBridge? {
    override fun invoke(): JsVkBrowserCoreBridge? = fragment.browserView?.browser
}

/*
 * Wraps a VkBrowserFragment as a no-argument function that returns whatever its provideValue gives
 * back.
 */
package com.vk.superapp.browser.ui

private class ProvideValueReference(val receiver: VkBrowserFragment) : () -> Any? {

    override fun invoke(): Any? = receiver.provideValue()
}

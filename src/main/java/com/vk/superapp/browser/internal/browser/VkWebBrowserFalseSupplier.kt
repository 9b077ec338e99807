/*
 * Stateless singleton function that returns false on every call.
 */
package com.vk.superapp.browser.internal.browser

internal object VkWebBrowserFalseSupplier : () -> Boolean {

    override fun invoke() = false

}

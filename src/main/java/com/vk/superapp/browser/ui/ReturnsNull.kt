/*
 * A single shared no-argument function that always returns null, typed as Any?.
 */
package com.vk.superapp.browser.ui

private object ReturnsNull : () -> Any? {

    override fun invoke(): Any? = null
}

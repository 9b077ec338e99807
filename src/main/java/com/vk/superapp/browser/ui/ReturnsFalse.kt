/*
 * A single shared no-argument function that always returns false, typed as Any?.
 */
package com.vk.superapp.browser.ui

private object ReturnsFalse : () -> Any? {

    override fun invoke(): Any? = false
}

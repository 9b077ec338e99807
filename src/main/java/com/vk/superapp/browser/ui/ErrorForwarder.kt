/*
 * Wraps an error-handling lambda as a function object that passes each Throwable straight through
 * to it.
 */
package com.vk.superapp.browser.ui

private class ErrorForwarder(private val onError: (Throwable) -> Unit) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        onError(e)
    }
}

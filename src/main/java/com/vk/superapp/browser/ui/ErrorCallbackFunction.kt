/*
 * Drops the throwable and runs the callback, or does nothing when the callback is null.
 */
package com.vk.superapp.browser.ui

private class ErrorCallbackFunction(private val callback: (() -> Unit)?) : Function1<Throwable, Unit> {
    override operator fun invoke(item: Throwable) = callback?.invoke() ?: Unit
}

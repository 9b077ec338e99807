/*
 * Adapts a Kotlin lambda to Runnable, calling it each time run executes.
 */
package com.vk.core.snackbar

class InvokeRunnable(private val cb: () -> Unit) : Runnable {
    override fun run() = cb()
}

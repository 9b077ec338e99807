/*
 * Adapts a no-argument callback into a function object that calls it and returns nothing.
 */
package com.vk.auth.ui.subapp

internal class InvokeAndReturnUnit(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}

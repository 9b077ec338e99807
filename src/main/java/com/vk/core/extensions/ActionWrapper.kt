/*
 * Wraps a lambda in a function object that forwards each call to it.
 */
package com.vk.core.extensions

private class ActionWrapper(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() = action()
}

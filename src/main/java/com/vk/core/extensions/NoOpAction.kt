/*
 * Parameterless action object whose invocation does nothing at all.
 */
package com.vk.core.extensions

private object NoOpAction : () -> Unit {
    override fun invoke() {
        //noop
    }
}

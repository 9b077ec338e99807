/*
 * Shared no-op callback for places that need a () -> Unit.
 */
package com.vk.superapp.browser.ui

private object EmptyAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}

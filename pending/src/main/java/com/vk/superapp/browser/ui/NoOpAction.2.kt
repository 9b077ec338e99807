package com.vk.superapp.browser.ui

/**
 * Stateless, so one object instance serves every caller.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}

package com.vk.superapp.browser.ui

/**
 * Callback that does nothing.
 */
internal object NoOpCallback : () -> Unit {

    /**
     * A stateless singleton, used where a callback is required but no action is wanted.
     */
    override fun invoke() = Unit
}

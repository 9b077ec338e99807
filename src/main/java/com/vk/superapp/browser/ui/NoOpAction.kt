package com.vk.superapp.browser.ui

/**
 * Function object that does nothing when invoked.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}

/*
 * A private callback object whose invocation has no effect.
 */
package com.vk.superapp.browser.ui

private object NoOpUnitFunction : () -> Unit {
    override fun invoke () {}
}

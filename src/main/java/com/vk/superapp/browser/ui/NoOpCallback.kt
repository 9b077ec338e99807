/*
 * A shared internal callback whose invocation has no effect.
 */
package com.vk.superapp.browser.ui

internal object NoOpCallback : () -> Unit {
    override fun invoke () {}
}

/*
 * Wraps a VkBrowserFragment as a no-argument function that calls its performAction on each
 * invocation.
 */
package com.vk.superapp.browser.ui

private class PerformActionReference(val receiver: VkBrowserFragment) : () -> Unit {

    override fun invoke() {
        receiver.performAction()
    }
}

package com.vk.superapp.browser.ui

private class CompanionTouchAction(private val browserView: VkBrowserView) : () -> Unit {
    /**
     * Reading Companion loads VkBrowserView and runs its static initializers if they have not run
     * yet.
     */
    override operator fun invoke() {
        // Only touches the companion object; nothing else is done.
        VkBrowserView.Companion
    }
}

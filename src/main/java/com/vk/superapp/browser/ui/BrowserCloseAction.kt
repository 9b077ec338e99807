/*
 * Function object that closes the given browser fragment each time it is invoked.
 */
package com.vk.superapp.browser.ui

class BrowserCloseAction(
    private val fragment: VkBrowserFragment
) : () -> Unit {
    override fun invoke() {
        fragment.close()
    }
}

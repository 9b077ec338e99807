package com.vk.superapp.browser.ui

import com.vk.core.snackbar.VkSnackbar

/**
 * Callback invoked with a snackbar; hides the snackbar of the browser view.
 */
internal class SnackbarCallback(
    private val browserView: VkBrowserView
) : (VkSnackbar) -> Unit {

    override fun invoke(snackbar: VkSnackbar) {
        // The snackbar argument is ignored; the view hides its own snackbar.
        browserView.hideSnackbar()
    }
}

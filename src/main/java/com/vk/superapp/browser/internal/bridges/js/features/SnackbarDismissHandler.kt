/*
 * Snackbar button action that hides the keyboard of the snippet delegate's host, ignoring the
 * snackbar passed in.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.core.snackbar.VkSnackbar

internal class SnackbarDismissHandler(
    private val owner: MiniAppSnippetDelegate,
) : (VkSnackbar) -> Unit {
    override fun invoke(snackbar: VkSnackbar) {
        owner.listener?.host?.hideKeyboard()
    }
}

/*
 * Defines what an auth screen offers its presenter: loading and submit state, short messages and
 * dialogs, with a default way to route auth errors.
 */
package com.vk.auth.base

import com.vk.auth.utils.VkErrorMapper.VkError

interface AuthView : MvpView {

    fun setLoading(isLoading: Boolean)

    fun showMessage(msg: String)

    fun showDialog(
        title: String,
        message: String,
        positiveButton: String,
        positiveAction: (() -> Unit)?,
        negativeButton: String? = null,
        negativeAction: (() -> Unit)? = null,
        cancelable: Boolean = true,
        dismissAction: (() -> Unit)? = null,
        cancelAction: (() -> Unit)? = null
    )

    fun showErrorDialog(errorMessage: String, positiveAction: (() -> Unit)? = null, negativeAction: (() -> Unit)? = null)

    /**
     * Shows nothing when the error is marked to skip. Otherwise a toast-style error goes to
     * showMessage, and any other goes to an error dialog with no button actions.
     */
    fun showAuthError(error: VkError) {
        with(error) {
            if (!shouldSkip) {
                if (isToast) {
                    showMessage(text)
                } else {
                    showErrorDialog(text)
                }
            }
        }
    }

    fun setSubmitEnabled(isSubmitEnabled: Boolean)
}

/*
 * Handles a failed snippet add: it forwards the throwable as an ADD_MINI_APP_SNIPPET_TO_CHAT error
 * to the web bridge, dismisses the bottom sheet and shows a warning snackbar with an error
 * message.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.app.Activity
import com.vk.core.extensions.getThemeColor
import com.vk.core.snackbar.VkSnackbar
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.ui.VkBottomSheetWithProgressButtonModal

internal class SnippetFailedHandler(
    private val owner: MiniAppSnippetDelegate,
    private val modal: VkBottomSheetWithProgressButtonModal,
    private val activity: Activity,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        owner.bridge.sendError(JsApiMethodType.ADD_MINI_APP_SNIPPET_TO_CHAT, throwable, null)
        modal.dismiss()

        // Unlike the success path, this snackbar has no button and does not depend on any silent
        // setting.
        VkSnackbar.Builder(activity)
            .setIcon(R.drawable.vk_icon_warning_circle_outline_24)
            .setIconTint(activity.getThemeColor(R.attr.vk_icon_negative))
            .setMessage(activity.getString(R.string.vk_advize_mini_app_snippet_added_error))
            .show()
    }
}

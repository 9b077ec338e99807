/*
 * Handles a successful add of a mini app snippet to a chat: it reports result true for
 * ADD_MINI_APP_SNIPPET_TO_CHAT to the web bridge, closes the bottom sheet, then either shows a
 * confirmation snackbar or, when built with silent set, only hides the keyboard.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.app.Activity
import com.vk.core.extensions.getThemeColor
import com.vk.core.snackbar.VkSnackbar
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.ui.VkBottomSheetWithProgressButtonModal
import org.json.JSONObject

internal class SnippetAddedHandler(
    private val owner: MiniAppSnippetDelegate,
    private val modal: VkBottomSheetWithProgressButtonModal,
    private val silent: Boolean,
    private val activity: Activity,
) : (Boolean) -> Unit {
    override fun invoke(isSilent: Boolean) {
        owner.bridge.let { bridge ->
            val data = JSONObject().put("result", true)
            bridge.reportSuccess(
                JsApiMethodType.ADD_MINI_APP_SNIPPET_TO_CHAT, data
            )
        }
        modal.dismiss()
        if (!silent) {
            // A null listener counts as inactive and selects the message variant without
            // notifications.
            val isAlertEnabledForService =
                owner.listener?.isActive == true

            VkSnackbar.Builder(activity)
                .setIcon(R.drawable.vk_icon_done_circle_outline_24)
                .setIconTint(activity.getThemeColor(R.attr.vk_icon_accent_blue))
                .setMessage(
                    activity.getString(
                        if (isAlertEnabledForService) R.string.vk_advize_mini_app_snippet_added_text
                        else R.string.vk_advize_mini_app_snippet_added_text_without_notifies
                    )
                )
                .setButton(R.string.vk_advize_mini_app_snippet_added_apply, SnackbarDismissHandler(owner))
                .show()
        } else {
            // Silent mode shows no snackbar; nothing happens here when listener or host is null.
            owner.listener?.host?.hideKeyboard()
        }
    }
}

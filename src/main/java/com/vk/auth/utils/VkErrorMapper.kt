package com.vk.auth.utils

import android.content.Context
import android.widget.Toast
import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.R
import java.io.IOException

/**
 * Turns a failure of a sign-in request into the text the screens show: a lost connection becomes a
 * short message, an API error its own text, anything else a general one.
 */
object VkErrorMapper {

    /** Captcha needed: the captcha screen takes over, so nothing is shown. */
    private const val CODE_CAPTCHA = 14

    /**
     * @property text what to show.
     * @property isToast shown as a short message instead of a dialog.
     * @property shouldSkip shown nowhere.
     */
    class VkError(val text: String, val isToast: Boolean, val shouldSkip: Boolean) {
        val message: String get() = text
    }

    /**
     * With useApiMessage the API's own error text is shown when it has one; otherwise an API error
     * shows the general sign-in error.
     */
    @JvmStatic
    fun toVkError(context: Context, error: Throwable, useApiMessage: Boolean): VkError = when {
        error is IOException -> VkError(context.getString(R.string.vk_network_error), true, false)
        error is ApiException && error.code == CODE_CAPTCHA -> VkError(error.errorMsg, false, true)
        error is ApiException && useApiMessage && error.errorMsg.isNotBlank() -> VkError(error.errorMsg, false, false)
        error is ApiException -> VkError(context.getString(R.string.vk_auth_login_error_message), false, false)
        else -> VkError(context.getString(R.string.vk_api_unknown_error), false, false)
    }

    /** Shows the mapped error as a short message, unless it is to be skipped. */
    @JvmStatic
    fun showError(context: Context, error: Throwable, useApiMessage: Boolean) {
        val vkError = toVkError(context, error, useApiMessage)
        if (!vkError.shouldSkip) {
            Toast.makeText(context, vkError.text, Toast.LENGTH_SHORT).show()
        }
    }
}

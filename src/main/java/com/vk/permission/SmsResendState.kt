package com.vk.permission

import android.os.Bundle

/**
 * What a GDPR rationale dialog shows and asks, read from the dialog's arguments: the message and
 * button texts, an optional theme, and the [permissions] it requests under [requestCode].
 */
class SmsResendState(
    val message: String?,
    val positiveText: String?,
    val negativeText: String?,
    val themeResId: Int?,
    val requestCode: Int,
    val permissions: Array<String>
) {
    companion object {
        const val KEY_MESSAGE = "message"
        const val KEY_POSITIVE = "positive_text"
        const val KEY_NEGATIVE = "negative_text"
        const val KEY_THEME = "theme"
        const val KEY_REQUEST_CODE = "request_code"
        const val KEY_PERMISSIONS = "permissions"

        fun fromBundle(bundle: Bundle): SmsResendState = SmsResendState(
            message = bundle.getString(KEY_MESSAGE),
            positiveText = bundle.getString(KEY_POSITIVE),
            negativeText = bundle.getString(KEY_NEGATIVE),
            themeResId = bundle.getInt(KEY_THEME).takeIf { it != 0 },
            requestCode = bundle.getInt(KEY_REQUEST_CODE),
            permissions = bundle.getStringArray(KEY_PERMISSIONS) ?: emptyArray()
        )
    }
}

/*
 * Each call builds a new SecureInfoStripper over the same four key names.
 */
package com.vk.superapp.sessionmanagment.impl.data.repository

import com.vk.api.sdk.utils.SecureInfoStripper

internal object SecureTokenKeysProvider : () -> SecureInfoStripper {

    override fun invoke(): SecureInfoStripper = SecureInfoStripper(
        listOf("webviewAccessToken", "webviewRefreshToken", "value", "common_token")
    )
}

/*
 * Returns the current VK token's user id, or UserId.DEFAULT when there is no token.
 */
package com.vk.auth.main

import com.vk.api.sdk.VK
import com.vk.dto.common.id.UserId

internal object CurrentUserIdProvider : () -> UserId {

    override fun invoke(): UserId = VK.authManager.getCurrentToken()?.userId ?: UserId.DEFAULT
}

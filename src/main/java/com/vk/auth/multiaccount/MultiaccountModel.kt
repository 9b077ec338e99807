package com.vk.auth.multiaccount

import com.vk.dto.common.id.UserId

/**
 * A signed-in account as the session store saves it: the user and the token.
 */
class MultiaccountModel(val userInfo: UserInfo, val tokenInfo: TokenInfo) {
    class UserInfo(val userId: UserId)

    class TokenInfo(val accessToken: String, val expiresIn: Int, val createdMs: Long)
}

/*
 * Password-prompt result with a user id, a new token, flags and a millisecond delay.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.dto.common.id.UserId

class UserTokenAskPasswordData constructor(
    val userId: UserId,
    val newToken: String,
    val flags: Int,
    val delayMillis: Long
) : AskPasswordResult()

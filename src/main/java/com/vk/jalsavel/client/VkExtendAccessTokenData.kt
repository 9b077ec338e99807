package com.vk.jalsavel.client

import com.vk.dto.common.id.UserId

/**
 * @see JalsaVelInfoProvider.extendAccessTokens
 */
data class VkExtendAccessTokenData(
    val hash: String,
    val uuid: String,
    val packageName: String?,
    val userId: UserId
)

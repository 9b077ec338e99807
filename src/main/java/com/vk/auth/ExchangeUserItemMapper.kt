package com.vk.auth

import auth.model.VkAuthExchangeLoginData.AdditionalPersonalityData
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.main.AuthValidator.UserEntry
import com.vk.dto.common.id.UserId

/** An additional profile of an exchange login as a user entry that is not signed in. */
internal object ExchangeUserItemMapper : (AdditionalPersonalityData) -> UserEntry {
    override fun invoke(data: AdditionalPersonalityData): UserEntry = UserEntry(
        UserId(data.userId ?: 0L),
        data.name.orEmpty(),
        null,
        null,
        null,
        data.avatar,
        data.exchangeToken.orEmpty(),
        false,
        data.profileType ?: AccountProfileType.NORMAL
    )
}

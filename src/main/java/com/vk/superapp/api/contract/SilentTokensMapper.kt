/*
 * Maps the silent-tokens response into one SilentTokensItem per token, in the server's order.
 */
package com.vk.superapp.api.contract

import app.auth.dto.GetSilentTokensResponseDto
import com.vk.superapp.api.dto.auth.appcredentials.AuthServiceUserValue
import silenttokens.SilentTokensItem

object SilentTokensMapper :
    (GetSilentTokensResponseDto) -> List<SilentTokensItem> {
    override fun invoke(p1: GetSilentTokensResponseDto): List<SilentTokensItem> {
        // A missing expiry becomes 0 and a missing provider name becomes an empty string. A null
        // usersV2 stays null, while each present user is reduced to its id and name.
        return p1.tokens.map { item ->
            SilentTokensItem(
                accessToken = item.accessToken,
                expiresIn = item.expiresIn ?: 0,
                providerName = item.providerName.orEmpty(),
                providerUrl = item.providerUrl,
                iconURL = item.iconURL,
                authId = item.authId,
                birthdate = item.birthdate,
                providerImageUrl = item.providerImageUrl,
                providerType = item.providerType,
                usersV2 = item.usersV2?.map { user ->
                    AuthServiceUserValue(
                        id = user.id,
                        name = user.name

                    )
                }
            )
        }
    }
}

/*
 * Turns an exchange-token response and a user list into exchange-login data, or throws
 * OAuthStateException when either the user or its token is missing. Only the first list element is
 * read, cast to a full user DTO. The token is taken from the first response entry whose user id
 * equals that user's id.
 */
package com.vk.superapp.api.internal.oauthrequests

import app.auth.dto.AuthGetExchangeTokenResponseDto
import auth.model.VkAuthExchangeLoginData
import com.vk.api.generated.account.dto.AccountInfoDto
import com.vk.api.generated.users.dto.UsersUserFullDto

internal object ExchangeLoginDataBuilder : (AuthGetExchangeTokenResponseDto, List<Any>, AccountInfoDto) -> VkAuthExchangeLoginData {
    override fun invoke(
        response: AuthGetExchangeTokenResponseDto,
        users: List<Any>,
        accountInfo: AccountInfoDto
    ): VkAuthExchangeLoginData {
        // An empty list gives null here; a first element of any other type makes the cast throw.
        val user = users.firstOrNull() as UsersUserFullDto?
        // Token entry belonging to the first returned user
        val exchangeToken = response.usersExchangeTokens
            ?.firstOrNull { it.userId == user?.id }
            ?.token

        // takeIf lets only a non-null token reach let, so the !! below cannot fail. fullName joins
        // the names with one space, so first name "Ann" and a null last name give "Ann ".
        return user
            ?.takeIf { exchangeToken != null }
            ?.let { nonNullUser ->
                VkAuthExchangeLoginData(
                    name = nonNullUser.firstName.orEmpty(),
                    avatar = nonNullUser.photo200,
                    exchangeToken = exchangeToken!!,
                    fullName = "${nonNullUser.firstName.orEmpty()} ${nonNullUser.lastName.orEmpty()}"
                )
            } ?: throw OAuthStateException(
            "AuthGetExchangeLoginDataCommand: exchange token or user info is null. Exchange token is null? ${exchangeToken == null}; User info is null? ${user == null}"
        )
    }
}

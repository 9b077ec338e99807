/*
 * Builds the account.checkPassword API command when called: the password is always added, each
 * optional profile field only when non-null, and the resulting command is flagged anonymous and
 * allowed without auth.
 */
package com.vk.superapp.api.contract

import requests.toApiCommand
import api.RootReplyParser
import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse
import com.vk.superapp.api.generated.ApiRequest
import java.util.concurrent.Callable

class AccountCheckPasswordCallable(
    @JvmField val password: String,
    @JvmField val lastName: String?,
    @JvmField val firstName: String?,
    @JvmField val birthday: String?,
    @JvmField val phone: String?
) : Callable<Any> {
    override fun call(): Any {
        val builder = ApiRequest("account.checkPassword", RootReplyParser<AccountCheckPasswordResponse>(AccountCheckPasswordResponse::class.java))
        builder.addLimitedString("password", password)

        // A null field adds no parameter at all; non-null names go with maxLength 160, birthday
        // with 10 and phone with 30.
        lastName?.let { builder.addLimitedString("last_name", it, maxLength = 160) }
        firstName?.let { builder.addLimitedString("first_name", it, maxLength = 160) }
        birthday?.let { builder.addLimitedString("birthday", it, maxLength = 10) }
        phone?.let { builder.addLimitedString("phone", it, maxLength = 30) }

        return toApiCommand(builder).apply {
            isAnonymous = true
            allowNoAuth = true
        }
    }
}

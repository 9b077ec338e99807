package com.vk.auth.multiaccount

import account.AuthAccount
import accounts.AccountGroup
import com.vk.api.sdk.VKApiCredentials

object MultiaccountAccountUtils {
    /** The account a sign-in produced, with its token counted from now. */
    fun toMultiaccountModel(account: AuthAccount): MultiaccountModel = MultiaccountModel(
        MultiaccountModel.UserInfo(account.userId),
        MultiaccountModel.TokenInfo(account.accessToken, account.expiresIn, System.currentTimeMillis())
    )

    /** The API credentials of [model]. */
    fun accountDataOf(model: MultiaccountModel): VKApiCredentials = VKApiCredentials(model.tokenInfo.accessToken)

    /** The credentials of the given sessions, in their order. */
    fun credentialsOf(sessions: List<AccountGroup>): List<VKApiCredentials> = sessions.map { VKApiCredentials(it.accessToken.value) }
}

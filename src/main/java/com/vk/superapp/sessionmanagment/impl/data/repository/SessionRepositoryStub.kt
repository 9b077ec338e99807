package com.vk.superapp.sessionmanagment.impl.data.repository

import accounts.AccessToken
import accounts.AccountGroup
import accounts.UserData
import com.vk.dto.common.id.UserId
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository
import sessions.AccountStore

/**
 * The sessions while session management is off: none, and added accounts are not kept.
 */
internal class SessionRepositoryStub : SessionReadOnlyRepository, AccountStore {
    override fun getSessions(): List<AccountGroup> = emptyList()

    override fun getUserId(): UserId = UserId.DEFAULT

    override fun getSessionInfo(): AccountGroup.Account2 = AccountGroup.Account2(AccessToken.EMPTY, UserData.EMPTY)

    override fun clear() = Unit

    override fun addAccount(
        account: AccountGroup.MainAccount,
        linkedAccounts: List<AccountGroup.MainAccount.LinkedAccount>,
        isCurrent: Boolean
    ) = Unit
}

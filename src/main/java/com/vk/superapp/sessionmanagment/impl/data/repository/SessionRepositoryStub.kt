/*
 * Answers every read with nothing: no sessions, the default user id, and an Account2 of the empty
 * token and empty user data. Every write and clear returns without effect, so callers see the same
 * empty state before and after.
 */
package com.vk.superapp.sessionmanagment.impl.data.repository

import accounts.AccessToken
import accounts.AccountGroup
import accounts.UserData
import com.vk.dto.common.id.UserId
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository
import com.vk.auth.multiaccount.MultiaccountModel
import sessions.SessionComponent

/**
 * The sessions while session management is off: none, and added accounts are not kept.
 */
internal class SessionRepositoryStub : SessionReadOnlyRepository, SessionComponent.SessionWriter {
    override fun getSessions(): List<AccountGroup> = emptyList()

    override fun getUserId(): UserId = UserId.DEFAULT

    /**
     * A new Account2 is built on each call, matching what SessionRepositoryImpl returns when it
     * holds no sessions.
     */
    override fun getSessionInfo(): AccountGroup.Account2 = AccountGroup.Account2(AccessToken.EMPTY, UserData.EMPTY)

    override fun clear() = Unit

    override fun addAccount(
        account: AccountGroup.MainAccount,
        linkedAccounts: List<AccountGroup.MainAccount.LinkedAccount>,
        isCurrent: Boolean
    ) = Unit

    override fun saveSession(account: MultiaccountModel, isCurrent: Boolean) = Unit

    override fun removeSession(session: AccountGroup.Account2) = Unit
}

/*
 * Declares access to account sessions: the full session list, a user id, one Account2 session info
 * and clear(), plus a default method that copies only the Account2 entries into a new ArrayList.
 */
package com.vk.superapp.sessionmanagment.api.domain.repository

import accounts.AccountGroup
import com.vk.dto.common.id.UserId

public interface SessionReadOnlyRepository {
    public fun getSessions(): List<AccountGroup>

    // Only the sessions of the Account2 kind.
    public fun getCachedSessions(): ArrayList<AccountGroup.Account2> =
        getSessions().filterIsInstanceTo(ArrayList<AccountGroup.Account2>())

    public fun getUserId(): UserId

    public fun getSessionInfo(): AccountGroup.Account2

    public fun clear()
}

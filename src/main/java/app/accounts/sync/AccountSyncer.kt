package app.accounts.sync

import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository
import sessions.SessionComponent

/**
 * Syncs stored accounts with the session store: holds the session repository and the account
 * store, each built on first use.
 */
class AccountSyncer(
    val resolvedKProvider: Lazy<SessionReadOnlyRepository>,
    val accountStoreProvider: Lazy<SessionComponent.SessionWriter>
)

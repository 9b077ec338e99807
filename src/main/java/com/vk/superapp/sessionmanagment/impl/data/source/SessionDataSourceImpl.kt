package com.vk.superapp.sessionmanagment.impl.data.source

import accounts.AccountGroup.Account2
import stat.SessionStatInteractor
import java.util.concurrent.Executor

/**
 * The signed-in sessions: kept in memory, the current one first, and written to the store (the
 * encrypted one when [encryptionEnabled], else the plain [legacyStore]) on the data-source
 * executor. First read (started on the init executor) loads the store and adds the sessions of the
 * old sessions database ([auth]) that the store lacks.
 */
internal class SessionDataSourceImpl(
    initExecutorProvider: () -> Executor,
    private val dataSourceExecutorProvider: () -> Executor,
    private val auth: SessionDatabaseReader,
    contextHolder: ContextHolder,
    private val statInteractor: SessionStatInteractor,
    legacyStore: AuthorizedAccountsStorage,
    executorHolder: ExecutorHolder,
    encryptionEnabled: Boolean
) {
    val storage: AuthorizedAccountsStorage =
        if (encryptionEnabled) executorHolder.executor as EncryptedAccountsStorage else legacyStore

    private val sessionCache: MutableList<Account2> by lazy {
        val stored = storage.loadAccounts().toMutableList()
        val old = try {
            auth.loadSessions()
        } catch (t: Throwable) {
            statInteractor.track(mapOf("action" to "NE_read_db", "stacktrace" to t.stackTraceToString()))
            emptyList()
        }
        old.filterTo(stored) { session -> stored.none { it.userData.userId == session.userData.userId } }
        stored
    }

    init {
        initExecutorProvider().execute { synchronized(this) { sessionCache } }
    }

    @Synchronized
    fun getSessions(): List<Account2> = sessionCache.toList()

    /** Keeps [session] in place of the same user's one; [isCurrent] puts it first. */
    @Synchronized
    fun save(session: Account2, isCurrent: Boolean) {
        val index = sessionCache.indexOfFirst { it.userData.userId == session.userData.userId }
        if (index != -1) sessionCache.removeAt(index)
        sessionCache.add(if (isCurrent) 0 else if (index == -1) sessionCache.size else index, session)
        write()
    }

    @Synchronized
    fun remove(session: Account2) {
        if (sessionCache.removeAll { it.userData.userId == session.userData.userId }) write()
    }

    @Synchronized
    fun clear() {
        sessionCache.clear()
        write()
    }

    private fun write() {
        val sessions = sessionCache.toList()
        dataSourceExecutorProvider().execute { storage.replaceAll(sessions) }
    }
}

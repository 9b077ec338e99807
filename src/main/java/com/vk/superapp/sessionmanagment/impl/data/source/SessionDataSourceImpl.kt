package com.vk.superapp.sessionmanagment.impl.data.source

import accounts.AccountGroup.Account2
import stat.SessionStatInteractor
import java.util.concurrent.Executor

/**
 * The signed-in sessions: kept in memory, the current one first, and written to the store (the
 * encrypted one when [encryptionEnabled], else the plain [legacyStore]) on the data-source
 * executor. First read (started on the init executor) loads the store and adds the sessions of the
 * old sessions database ([auth]) that the store lacks; SessionSyncRunnable puts them in the cache
 * and writes them to the store, so the old database's sessions move into it.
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

    /**
     * Sessions are kept in the store too: the factory offers no memory-only mode, so this stays
     * false (SessionRemoveRunnable and SessionSyncRunnable read it).
     */
    val memoryOnly = false

    private val cache = SessionCache(ArrayList())
    private var loaded = false

    /** The sessions in memory ([SessionCache.store]), loaded from the store on first use. */
    val sessionCache: SessionCache
        get() = synchronized(this) {
            if (!loaded) {
                loaded = true
                load()
            }
            cache
        }

    private fun load() {
        val stored = storage.loadAccounts().toMutableList()
        val old = try {
            auth.loadSessions()
        } catch (t: Throwable) {
            statInteractor.track(mapOf("action" to "NE_read_db", "stacktrace" to t.stackTraceToString()))
            emptyList()
        }
        old.filterTo(stored) { session -> stored.none { it.userData.userId == session.userData.userId } }
        SessionSyncRunnable(stored, 0, this).run()
    }

    init {
        initExecutorProvider().execute { synchronized(this) { sessionCache } }
    }

    @Synchronized
    fun getSessions(): List<Account2> = sessionCache.store.toList()

    /** Keeps [session] in place of the same user's one; [isCurrent] puts it first. */
    @Synchronized
    fun save(session: Account2, isCurrent: Boolean) {
        val store = sessionCache.store
        val index = store.indexOfFirst { it.userData.userId == session.userData.userId }
        if (index != -1) store.removeAt(index)
        store.add(if (isCurrent) 0 else if (index == -1) store.size else index, session)
        write()
    }

    /** Takes [session] out of the cache and the store, on the calling thread. */
    @Synchronized
    fun remove(session: Account2) = SessionRemoveRunnable(session, 0, this).run()

    @Synchronized
    fun clear() {
        sessionCache.store.clear()
        write()
    }

    /**
     * The cache is read when the write runs, under the data source's lock as a removal is, so a
     * write queued before a removal can't put the removed session back in the store.
     */
    private fun write() {
        dataSourceExecutorProvider().execute { synchronized(this) { storage.replaceAll(sessionCache.store.toList()) } }
    }
}

/** The data source's sessions in memory; the remove runnable locks the cache while it edits [store]. */
internal class SessionCache(val store: MutableList<Account2>)

package com.vk.superapp.sessionmanagment.impl.data.source

import accounts.AccountGroup
import kotlin.concurrent.write

/**
 * Takes one session out of the data source's cache and, unless the source keeps sessions in
 * memory only, out of its store. Its other kinds were media3's DRM session pre-acquire and
 * Firebase components' lazy-set add, which those libraries run themselves.
 */
class SessionRemoveRunnable(
    private val first: Any,
    private val taskType: Int,
    private val second: Any
) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                val session = first as AccountGroup
                val dataSource = second as SessionDataSourceImpl
                // Only Account2 is cached or stored, so other AccountGroup kinds change nothing.
                if (session !is AccountGroup.Account2) return

                synchronized(dataSource.sessionCache) {
                    dataSource.sessionCache.store.remove(session)
                }

                if (!dataSource.memoryOnly) {
                    val storage = dataSource.storage
                    // readAll, edit and save share one write lock, so no other writer can slip in
                    // between.
                    storage.lock.write {
                        val list = storage.loadAccounts().toMutableList()
                        // Matches by userId, not equality, so an entry with a different token for
                        // the same user still goes. Only the first match is removed.
                        val index = list.indexOfFirst { it.userData.userId == session.userData.userId }
                        if (index != -1) {
                            list.removeAt(index)
                        }
                        // Saves even when no entry matched, rewriting the same list.
                        storage.saveAccounts("remove", list)
                    }
                }
            }
        }
    }
}

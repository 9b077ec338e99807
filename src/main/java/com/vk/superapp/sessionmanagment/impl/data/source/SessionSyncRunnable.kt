package com.vk.superapp.sessionmanagment.impl.data.source

import accounts.AccountGroup

/**
 * Puts the sessions the data source has just loaded into its cache and, unless the source keeps
 * sessions in memory only, writes them to its store. Its other kinds were Sentry's OkHttp
 * integration and Firebase components' one-time provider set, which those libraries run themselves.
 */
class SessionSyncRunnable(
    private val first: Any,
    private val taskType: Int,
    private val second: Any
) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                val sessions = first as List<*>
                val dataSource = second as SessionDataSourceImpl
                // Elements that are not Account2 are dropped rather than failing the cast.
                val accounts = sessions.mapNotNull { it as? AccountGroup.Account2 }
                synchronized(dataSource.sessionCache) {
                    dataSource.sessionCache.store.addAll(accounts)
                }

                // With memoryOnly set, only the cache is updated and storage is left untouched.
                if (!dataSource.memoryOnly) {
                    dataSource.storage.replaceAll(accounts)
                }
            }
        }
    }
}

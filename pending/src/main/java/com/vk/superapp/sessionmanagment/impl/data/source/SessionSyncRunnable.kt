package com.vk.superapp.sessionmanagment.impl.data.source

import accounts.AccountGroup
import io.sentry.Q0_2
import w5.p_2

/**
 * taskType selects the branch and fixes the runtime types of first and second, so a mismatched
 * pair fails with ClassCastException inside run().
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
                    dataSource.sessionCache.store.putAll(accounts)
                }

                // With memoryOnly set, only the cache is updated and storage is left untouched.
                if (!dataSource.memoryOnly) {
                    dataSource.storage.replaceAll(accounts)
                }
            }
            1 -> {
                val owner = first as io.sentry.okhttp.a_2
                val timestamp = second as Q0_2
                // Once owner.h is set nothing runs. Otherwise, with one value failing d() and e
                // null, b runs; if e passes d(), it is skipped.
                if (!owner.h.get()) {
                    if (owner.c.values.any { !it.d() }) {
                        val e = owner.e
                        if (e == null || !e.d()) {
                            io.sentry.okhttp.a_2.b(owner, timestamp, null, 2)
                        }
                    } else {
                        io.sentry.okhttp.a_2.b(owner, timestamp, null, 2)
                    }
                }
            }
            else -> {
                val owner = first as p_2
                val cryptoEngine = second as E5.a_2
                // Any owner.b other than p_2.d means an engine was already installed.
                if (owner.b !== p_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending list is taken and owner.b is set in one lock on owner.
                val temporaryEntries = synchronized(owner) {
                    val pending = owner.a
                    owner.a = null
                    owner.b = cryptoEngine
                    pending
                }
                // throws when nothing was pending
                temporaryEntries!!
            }
        }
    }
}

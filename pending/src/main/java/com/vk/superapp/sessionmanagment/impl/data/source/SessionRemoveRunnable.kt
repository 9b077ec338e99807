package com.vk.superapp.sessionmanagment.impl.data.source

import accounts.AccountGroup
import android.os.Looper
import androidx.media3.common.Format
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import w5.n_2
import kotlin.concurrent.write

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
                        val list = storage.readAll().toMutableList()
                        // Matches by userId, not equality, so an entry with a different token for
                        // the same user still goes. Only the first match is removed.
                        val index = list.indexOfFirst { it.userData.userId == session.userData.userId }
                        if (index != -1) {
                            list.removeAt(index)
                        }
                        // Saves even when no entry matched, rewriting the same list.
                        storage.save("remove", list)
                    }
                }
            }
            1 -> {
                val store = first as DefaultDrmSessionManager.d_2
                val manager = store.`this$0`
                // Nothing is acquired while manager.p is zero or after store.c is set.
                if (manager.p != 0 && !store.c) {
                    val logger: Looper = manager.t
                    logger.javaClass
                    store.b = manager.f(logger, store.a, second as Format, false)
                    manager.n.add(store)
                }
            }
            else -> {
                val owner = first as n_2
                val metadata = second as E5.a_2
                synchronized(owner) {
                    // Until owner.b exists, metadata itself is queued in owner.a. After that,
                    // metadata.get() goes straight into owner.b.
                    if (owner.b == null) {
                        owner.a.add(metadata)
                    } else {
                        owner.b.add(metadata.get())
                    }
                }
            }
        }
    }
}

/*
 * Runs one of two scope jobs, chosen by id. Id 0 saves snapshots of the persistent and temporary
 * event scopes to storage with a platform and user. Any other id stores or deletes the
 * transaction.json scope cache.
 */
package com.vk.stat

import android.util.Log
import com.vk.dto.common.id.UserId
import com.vk.stat.utils.AppRight
import io.sentry.cache.ScopeCacheFiles
import io.sentry.cache.ScopeCacheOptions

internal class ScopeCacheTask (val id: Int, val data: Any, val extra: Any?) : Runnable {

    /**
     * Id 0 expects an AppRight and a UserId, and any other id expects a ScopeCacheOptions and a nullable
     * String. Mismatched types throw out of run.
     */
    override fun run() {
        when (id) {
            0 -> runEvent(data as AppRight, extra as UserId)
            else -> writeTransactionCache(data as ScopeCacheOptions, extra as String?)
        }
    }

    /**
     * Each save sits in its own try, so a failure on the persistent scope (flag true) still lets
     * the temporary scope (flag false) be saved. With no storage, neither save runs.
     */
    private fun runEvent(platform: AppRight, userId: UserId) {
        try {
            Stat.storage?.saveScope(Stat.persistentEvents.get(), true, platform, userId)
        } catch (t: Throwable) {
            Log.w(Stat::class.java.simpleName, t)
        }
        try {
            Stat.storage?.saveScope(Stat.temporaryEvents.get(), false, platform, userId)
        } catch (t: Throwable) {
            Log.w("Stat", t)
        }
    }

    private fun writeTransactionCache(options: ScopeCacheOptions, dsn: String?) {
        if (dsn == null) {
            ScopeCacheFiles.delete(options.options, ".scope-cache", "transaction.json")
        } else {
            ScopeCacheFiles.store(options.options, dsn, ".scope-cache", "transaction.json")
        }
    }
}

/*
 * Wraps a lazily created ToggleStorage for one namespace with an in-memory string cache and a
 * read-write lock. Cache keys carry a "user:" or "common:" prefix so one key can hold a separate
 * value per scope, while the backing storage gets the bare key plus the namespace and user flag.
 * Writes update the cache and the storage under the write lock. Reads check the cache first and
 * fill it from storage on a miss. Hash and version are loaded on their first read and persisted on
 * every set.
 */
package com.vk.toggle.internal.storage

import toggle.support.FeatureStorage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class ReadWriteSyncFeatureStorage(
    private val namespace: String,
    private val lazyStorage: Lazy<ToggleStorage>
): FeatureStorage {
    private val cache = ConcurrentHashMap<String, String>()
    private val lock = ReentrantReadWriteLock()

    /**
     * Long.MIN_VALUE means not loaded yet. A missing stored value becomes 0, which then stays
     * cached.
     */
    override var hash: Long = Long.MIN_VALUE
        get() {
            lock.read {
                if (field == Long.MIN_VALUE)
                    field = storage.load("hash", namespace)?.toLong() ?: 0L
                return field
            }
        }
        set(value) {
            lock.write {
                storage.storeString("hash", value.toString(), namespace)
                field = value
            }
        }

    override var version: Int = Int.MIN_VALUE
        get() {
            lock.read {
                if (field == Int.MIN_VALUE)
                    field = storage.load("version", namespace)?.toInt() ?: 0
                return field
            }
        }
        set(value) {
            lock.write {
                storage.storeString("version", value.toString(), namespace)
                field = value
            }
        }

    override fun store(key: String, value: String, user: Boolean) {
        lock.write {
            cache[scopedKey(key, user)] = value
            storage.store(key, value, namespace, user)
        }
    }

    override fun remove(key: String) {
        lock.write {
            // Both scopes are cleared from the cache because storage.remove takes no user flag.
            cache.remove(scopedKey(key, false))
            cache.remove(scopedKey(key, true))
            storage.remove(key, namespace)
        }
    }

    override fun load(key: String, user: Boolean): String {
        lock.read {
            // An empty string is returned when neither the cache nor storage has a value. That
            // miss is not cached.
            return cache[scopedKey(key, user)] ?: storage.loadWithDefault(key, namespace, user)?.also {
                cache[scopedKey(key, user)] = it
            } ?: ""
        }
    }

    override fun invalidate(key: String, user: Boolean) {
        lock.write {
            cache.remove(scopedKey(key, user))
            storage.storeBoolean(key, namespace, user)
        }
    }

    override fun has(key: String, user: Boolean): Boolean {
        lock.read {
            return (cache[scopedKey(key, user)] ?: storage.loadWithDefault(key, namespace, user)?.also {
                cache[scopedKey(key, user)] = it
            }) != null
        }
    }

    override val repository: FeatureRepository = FeatureRepository(this)

    override fun forEachEntry(onEntry: (FeatureStorage.StorageEntry) -> Unit, user: Boolean) {
        lock.read {
            // loads hash and version before the entries are read
            val hash = hash
            val version = version
            // Each loaded entry refreshes the cache before the callback receives it.
            storage.loadAll(namespace, user).forEach { (key, value) ->
                cache[scopedKey(key, user)] = value
                onEntry(FeatureStorage.StorageEntry(key, value))
            }
        }
    }

    private fun scopedKey(key: String, user: Boolean): String {
        return (if (user) "user:" else "common:") + key
    }

    /**
     * Reading the lazy value creates the backing storage on first use.
     */
    private val storage: ToggleStorage
        get() = lazyStorage.value
}

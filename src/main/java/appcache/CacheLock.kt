package appcache

/**
 * Keeps a running mini app's cached page alive: each [acquire] of an app id is matched by a
 * [release]; the cache may drop the page only while the app holds no lock.
 */
interface CacheLock {
    fun acquire(id: Long)

    fun release(id: Long)
}

package com.vk.superapp.browser.internal.cache

import android.os.Handler
import android.os.Looper
import android.os.Message
import appcache.CacheLock
import java.util.concurrent.TimeUnit

/**
 * Класс [Handler] нужен для того чтобы через опредленное время удалить из памяти запущеные приложения
 */
class AppsCacheInMemoryManager : CacheLock {

    // timeout 15 min
    private val removalDelayMillis = TimeUnit.MINUTES.toMillis(15)

    /**
     * This holds a lock count per app id. Release floors it at zero, so extra releases never make
     * it negative.
     */
    internal val lockCounts = HashMap<Long, Int>(2)
    internal val pendingRemovals = HashMap<Long, MutableCollection<() -> Unit>>()

    private val cache: AppCacheLruCache = AppCacheLruCache(RemovalListener(this))

    internal val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // A message with what 0 carries the app id and is posted 15 minutes after the count
            // drops to zero.
            if (msg.what == 0) {
                (msg.obj as? Long)?.let { getEntry(it) }
            }
        }
    }

    override fun acquire(id: Long) {
        lockCounts[id] = (lockCounts[id] ?: 0) + 1
        // A new acquire cancels the delayed message left by the previous release.
        handler.removeMessages(0, token(id))
    }

    /** The one boxed id the app's messages carry: a message queue matches a message's object by identity. */
    internal fun token(id: Long): Any = lockCounts.keys.firstOrNull { it == id } ?: id

    override fun release(id: Long) {
        lockCounts[id] = (lockCounts[id] ?: 0).let {
            if (it > 0) it - 1 else 0
        }

        if ((lockCounts[id] ?: 0) <= 0) {
            cache.get(id)?.let { cache ->
                cache.js.bridge.destroy()
                cache.webView?.webChromeClient = null
                cache.webView?.postDelayed({
                    // JavaScript is disabled only if no acquire happened during the 3 s wait.
                    if ((lockCounts[id] ?: 0) <= 0) {
                        cache.webView?.settings?.javaScriptEnabled = false
                    }
                }, TimeUnit.SECONDS.toMillis(3))
            }
            // Removals deferred while the app was locked run here once, then are discarded.
            pendingRemovals[id]?.forEach { it.invoke() }
            pendingRemovals.remove(id)

            handler.sendMessageDelayed(Message.obtain(handler, 0, token(id)), removalDelayMillis)
        }
    }

    // The 15-minute message's removal: the page leaves the cache (entryRemoved destroys it).
    fun getEntry(id: Long): AppCache? {
        return cache.remove(id)
    }

    /** The app's cached page, read without removing it. */
    fun peekEntry(id: Long): AppCache? = cache.get(id)

    fun putEntry(id: Long, entry: AppCache) {
        cache.put(id, entry)
    }

    /**
     * Даёт кэшу доступ к менеджеру при удалении приложений из кэша
     */
    internal class RemovalListener(val manager: AppsCacheInMemoryManager)
}

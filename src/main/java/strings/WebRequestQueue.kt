package strings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Binds the services of other apps offering [action] and keeps them bound between queries: a
 * service is bound once (prefetch) and its interface handed out when it has connected; refreshAll
 * unbinds them all, so the next query binds them anew. The subclass turns a binder into its
 * interface in [onServiceConnected].
 */
abstract class WebRequestQueue<T> {

    abstract val context: Context

    abstract val action: String

    abstract fun onServiceConnected(queryResult: ServiceCallback<T>?, binder: IBinder?)

    private val lock = ReentrantLock()

    private val bound = ConcurrentHashMap<ComponentName, Pair<ServiceConnection, ServiceCallback<T>>>()

    fun <R> withLock(block: () -> R): R = lock.withLock(block)

    /** Starts binding [component] unless it is bound already; false when it cannot be bound. */
    fun prefetch(component: ComponentName): Boolean {
        if (bound.containsKey(component)) return true
        val result = ServiceCallback<T>()
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) =
                this@WebRequestQueue.onServiceConnected(result, service)

            override fun onServiceDisconnected(name: ComponentName?) {
                result.service = null
            }
        }
        val intent = Intent(action).setComponent(component)
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) return false
        bound[component] = connection to result
        return true
    }

    /**
     * The interface of [component], waiting for it to connect for what remains of [timeLimitMs]
     * since [startMs]; null when it cannot be bound or does not connect in time.
     */
    fun bindProviderImpl(component: ComponentName, startMs: Long, timeLimitMs: Long): T? {
        if (!prefetch(component)) return null
        val result = bound[component]?.second ?: return null
        while (result.service == null && computeTimeout(startMs, timeLimitMs) > 0) {
            Thread.sleep(POLL_MS)
        }
        return result.service
    }

    /** Unbinds every service, so that the next query binds them again. */
    fun refreshAll() {
        val connections = bound.values.map { it.first }
        bound.clear()
        connections.forEach { runCatching { context.unbindService(it) } }
    }

    /** What remains of [timeLimitMs] since [startMs], never below zero. */
    fun computeTimeout(startMs: Long, timeLimitMs: Long): Long =
        (timeLimitMs - (System.currentTimeMillis() - startMs)).coerceAtLeast(0L)

    private companion object {
        const val POLL_MS = 10L
    }
}

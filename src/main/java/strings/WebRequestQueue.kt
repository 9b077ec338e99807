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
 * Binds the services of other apps that answer [action] and keeps each binding until [refreshAll];
 * [onServiceConnected] turns a connected binder into the service's interface.
 */
abstract class WebRequestQueue<T> {

    abstract val context: Context

    abstract val action: String

    abstract fun onServiceConnected(queryResult: ServiceCallback<T>?, binder: IBinder?)

    private val lock = ReentrantLock()

    private val bindings = ConcurrentHashMap<ComponentName, Pair<ServiceConnection, ServiceCallback<T>>>()

    fun <R> withLock(block: () -> R): R = lock.withLock(block)

    /** Starts binding [component] ahead of a query; a component already bound is kept. */
    fun prefetch(component: ComponentName) {
        bind(component)
    }

    /**
     * The service of [component], bound now or earlier, once it has connected; null when it cannot
     * be bound or does not connect within [limitMs] from [startMs].
     */
    fun bindProviderImpl(component: ComponentName, startMs: Long, limitMs: Long): T? {
        val callback = bind(component) ?: return null
        while (callback.service == null && computeTimeout(startMs, limitMs) > 0) {
            Thread.sleep(WAIT_STEP_MS)
        }
        return callback.service
    }

    /** The time left of [limitMs] counted from [startMs], never below zero. */
    fun computeTimeout(startMs: Long, limitMs: Long): Long =
        (startMs + limitMs - System.currentTimeMillis()).coerceAtLeast(0)

    /** Drops every binding, so the next query binds the services afresh. */
    fun refreshAll() {
        bindings.values.forEach { (connection, _) -> runCatching { context.unbindService(connection) } }
        bindings.clear()
    }

    private fun bind(component: ComponentName): ServiceCallback<T>? {
        bindings[component]?.let { return it.second }
        val callback = ServiceCallback<T>()
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) =
                this@WebRequestQueue.onServiceConnected(callback, service)

            override fun onServiceDisconnected(name: ComponentName?) {
                callback.service = null
            }
        }
        val intent = Intent(action).setComponent(component)
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) return null
        bindings[component] = connection to callback
        return callback
    }

    private companion object {
        const val WAIT_STEP_MS = 10L
    }
}

package strings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Binds services of other apps found by [getActionName] and hands their interfaces out; the
 * subclass turns a binder into its interface in [bindProvider].
 */
abstract class BoundServiceConnection<T> {

    lateinit var context: Context

    private val connections = CopyOnWriteArrayList<ServiceConnection>()

    abstract fun getActionName(): String

    abstract fun bindProvider(receiver: ServiceCallback<T>?, service: IBinder?)

    /**
     * Binds [component] and waits for it, checking every [delayMs], at most [timeoutMs]; null when
     * it cannot be bound or does not connect in time. The binding lasts until [unbindAll].
     */
    fun bindWithTimeout(component: ComponentName, timeoutMs: Long, delayMs: Long): T? {
        val callback = ServiceCallback<T>()
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) = bindProvider(callback, service)

            override fun onServiceDisconnected(name: ComponentName?) {
                callback.service = null
            }
        }
        val intent = Intent(getActionName()).setComponent(component)
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) return null
        connections.add(connection)
        val end = System.currentTimeMillis() + timeoutMs
        while (callback.service == null && System.currentTimeMillis() < end) {
            Thread.sleep(delayMs)
        }
        return callback.service
    }

    fun unbindAll() {
        connections.forEach { context.unbindService(it) }
        connections.clear()
    }
}

package app.support2

import com.vk.superapp.api.core.SuperappApiCore
import app.graph.AbstractGraphNode
import java.util.concurrent.Callable

/**
 * Dispatches on kind. 0 records a heartbeat under the receiver's lock; any other value returns
 * payload with observeOn applied.
 */
class HeartbeatOrObservableCallable(@JvmField val kind: Int, @JvmField val payload: Any?) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val receiver = payload as com.google.firebase.heartbeatinfo.a_2
                // Same lock as the read-and-clear in HeartbeatOrLocationCallable, so a store never
                // interleaves with a drain.
                synchronized(receiver) {
                    receiver.a.get().storeHeartbeat(System.currentTimeMillis(), receiver.c.get().userAgent())
                    return null
                }
            }
            else -> return (payload as AbstractGraphNode).observeOn(SuperappApiCore.getApiManager())
        }
    }
}

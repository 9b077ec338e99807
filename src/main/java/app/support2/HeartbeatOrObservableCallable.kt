package app.support2

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.api.sdk.internal.ApiCommand
import java.util.concurrent.Callable

/**
 * Runs the API command in payload on the kit's API manager and returns its result (what
 * ApiRequest.toObservable emits). (Kind 0, storing a heartbeat under the receiver's lock, is
 * firebase-common's own `DefaultHeartBeatController.registerHeartBeat`; nothing here asks for it.)
 */
class HeartbeatOrObservableCallable(@JvmField val kind: Int, @JvmField val payload: Any?) : Callable<Any?> {
    override fun call(): Any? {
            return (payload as ApiCommand<*>).execute(SuperappApiCore.getApiManager())
    }
}

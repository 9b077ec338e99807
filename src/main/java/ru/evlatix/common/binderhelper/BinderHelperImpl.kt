/*
 * Tracks one bindService connection in a state flow. connect marks it CONNECTING, the
 * ServiceConnection callbacks store the interface and mark CONNECTED or DISCONNECTED, and
 * disconnect unbinds and clears both. prepare turns an implicit intent into an explicit one by
 * resolving its service, so it belongs before connect. The blocking call uses whatever interface
 * is held at that moment, while the suspend calls first wait for the state to leave CONNECTING.
 */
package ru.evlatix.common.binderhelper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import app.exception.BinderException.BinderNotConnectedException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import ru.evlatix.common.binderhelper.entities.BinderState
import ru.evlatix.common.logger.Logger

/**
 * Binds the service [intent] names and hands the interface [getBinding] makes of its binder to
 * the calls. A call made while the binding is under way waits for it, at most [CONNECT_TIMEOUT_MS].
 */
class BinderHelperImpl<BinderInterface : IInterface>(
    private val context: Context,
    private val intent: Intent?,
    private val logger: Logger,
    private val getBinding: (IBinder) -> BinderInterface,
) : BinderHelper<BinderInterface> {

    private val state = MutableStateFlow(BinderState.DISCONNECTED)

    /**
     * Written by the connection callbacks and read from the calling threads, so it is kept
     * volatile.
     */
    @Volatile
    private var service: BinderInterface? = null

    @Volatile
    private var isBound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
            service = getBinding(binder)
            state.value = BinderState.CONNECTED
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
            state.value = BinderState.DISCONNECTED
        }
    }

    override fun getState(): StateFlow<BinderState> = state

    override fun prepare() {
        // There is nothing to do without an intent or when it already names a component; if no
        // service resolves, the component stays null.
        if (intent == null || intent.component != null) return
        intent.component = context.packageManager.resolveService(intent, 0)?.serviceInfo
            ?.let { ComponentName(it.packageName, it.name) }
    }

    override fun connect(): Boolean {
        val intent = intent ?: return false
        state.value = BinderState.CONNECTING
        val bound = runCatching { context.bindService(intent, connection, Context.BIND_AUTO_CREATE) }
            .onFailure { logger.error(it) { "bindService failed" } }
            .getOrDefault(false)
        // Only a successful bind is remembered, so disconnect unbinds only what was bound. A
        // refused bind, or one that threw, puts the state back to DISCONNECTED.
        if (bound) isBound = true else state.value = BinderState.DISCONNECTED
        return bound
    }

    override fun disconnect() {
        if (!isBound) return
        isBound = false
        context.unbindService(connection)
        service = null
        state.value = BinderState.DISCONNECTED
    }

    override fun <T> executeBlocking(function: (BinderInterface) -> T): Result<T> {
        val service = service ?: return Result.failure(BinderNotConnectedException())
        return runCatching { function(service) }
    }

    override suspend fun <T> execute(function: (BinderInterface) -> T): T? =
        suspendExecute { function(it) }

    override suspend fun <T> executeWithResult(function: (BinderInterface) -> T): Result<T> =
        suspendExecuteWithResult { function(it) }

    /**
     * Any failure, a missing connection included, comes back as null.
     */
    override suspend fun <T> suspendExecute(function: suspend (BinderInterface) -> T): T? =
        suspendExecuteWithResult(function).getOrNull()

    override suspend fun <T> suspendExecuteWithResult(function: suspend (BinderInterface) -> T): Result<T> =
        runCatching {
            // The wait's result is ignored, so after a timeout the call still goes on and fails
            // only if no interface is held. Example: the state stays CONNECTING for 6 s, so after
            // 5000 ms service is still null and the result is BinderNotConnectedException.
            withTimeoutOrNull(CONNECT_TIMEOUT_MS) { state.first { it != BinderState.CONNECTING } }
            function(service ?: throw BinderNotConnectedException())
        }

    /**
     * True while bound, and before the first bind while a service on the device answers the intent.
     */
    override fun isConnected(): Boolean =
        state.value.isConnected() || intent?.let { context.packageManager.resolveService(it, 0) } != null

    private companion object {
        const val CONNECT_TIMEOUT_MS = 5000L
    }
}

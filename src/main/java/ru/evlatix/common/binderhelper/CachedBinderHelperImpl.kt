/*
 * Wraps a BinderHelperImpl so that overlapping users share one binding. connect() and disconnect()
 * count the open uses, and connect() binds only while not already connected. When the count
 * reaches zero, disconnect() only schedules an unbind, which runs after a 3000 ms window on the
 * binder state, and any connect() before then cancels it. The execute methods wrap each call in
 * connect() and disconnect(); everything else is delegated unchanged.
 */
package ru.evlatix.common.binderhelper

import android.os.IInterface
import app.exception.BinderException.BinderNotConnectedException
import coroutines.CoroutineContexts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration.Companion.milliseconds
import ru.evlatix.common.binderhelper.entities.BinderState
import ru.evlatix.common.logger.Logger

@OptIn(FlowPreview::class)
internal class CachedBinderHelperImpl<BinderInterface : IInterface>(
    private val binderHelper: BinderHelperImpl<BinderInterface>,
    private val logger: Logger,
) : CachedBinderHelper<BinderInterface>, BinderHelper<BinderInterface> by binderHelper {

    /**
     * Length of the quiet window the scheduled disconnect waits through before unbinding.
     */
    private val timeoutMillis: Long = 3000
    private val scope = CoroutineScope(CoroutineContexts.newContext())
    /**
     * Counts connect() calls not yet matched by disconnect(); with two callers it reaches 2, and
     * only the second disconnect brings it to 0 and schedules the unbind.
     */
    private val connectionCount = AtomicInteger(0)
    /**
     * Holds at most one pending-disconnect job, so that a later job or a connect() can cancel it.
     */
    private val job = AtomicReference<Job?>(null)

    @Volatile
    private var connected: Boolean = false

    override fun connect(): Boolean {
        val connectionCount = connectionCount.incrementAndGet()
        logger.debug { "cachedConnect(), connectionCount == $connectionCount" }
        // Cancels any pending unbind, so a connect() within the window reuses the existing
        // binding.
        setJob(null)
        // Double-checked on the volatile flag so that only one thread calls
        // binderHelper.connect(); a false result is retried on the next connect().
        if (!connected) {
            synchronized(this) {
                if (!connected) {
                    logger.debug { "binderConnect()" }
                    connected = binderHelper.connect()
                    logger.debug { "binder.isConnected == $connected" }
                }
            }
        }
        return connected
    }

    override fun disconnect() {
        val connectionCount = connectionCount.decrementAndGet()
        logger.debug { "cachedDisconnect(), connectionCount == $connectionCount" }
        // The counter stays decremented even when this throws.
        check(connectionCount >= 0) { "service already disconnected, connection counter value < 0" }
        if (connectionCount == 0) {
            setJob(
                scope.launch {
                    // The timeout window restarts with each state that is neither CONNECTING nor
                    // connected; once 3000 ms pass without one, the catch below unbinds.
                    getState()
                        .filterNot { it == BinderState.CONNECTING }
                        .filter { !it.isConnected() }
                        .timeout(timeoutMillis.milliseconds)
                        .catch { cause ->
                            if (cause is TimeoutCancellationException) {
                                // Если мы за 3 секунды не получили новое состояние или получили состояние подключения,
                                // значит можно отключать binder
                                logger.debug { "binderDisconnect()" }
                                // Only a timeout unbinds; any other upstream exception is
                                // swallowed and the binding stays.
                                binderHelper.disconnect()
                                logger.debug { "binder.isConnected == ${connected}" }
                                connected = false
                            }
                        }
                        .collect {
                            // Если мы успели получить новое значение, binder не отключаем
                        }
                },
            )
            // A connect() that ran between the decrement and setJob() must keep its binding.
            if (this.connectionCount.get() > 0) setJob(null)
        }
    }

    override suspend fun <T> execute(function: (BinderInterface) -> T): T? =
        suspendExecute { await -> function(await) }

    override suspend fun <T> executeWithResult(function: (BinderInterface) -> T): Result<T> =
        suspendExecuteWithResult { await -> function(await) }

    override suspend fun <T> suspendExecute(function: suspend (BinderInterface) -> T): T? {
        // Both branches call disconnect(), because connect() increments the counter even when
        // binding fails.
        val isConnected = connect()
        return if (isConnected) {
            try {
                binderHelper.suspendExecute(function)
            } finally {
                disconnect()
            }
        } else {
            disconnect()
            return null
        }
    }

    /**
     * Failures from BinderNotConnectedException or from the inner Result, rethrown by getOrThrow,
     * all end up as a failed Result after disconnect() has run.
     */
    override suspend fun <T> suspendExecuteWithResult(function: suspend (BinderInterface) -> T): Result<T> =
        runCatching {
            val isConnected = connect()
            try {
                if (!isConnected) throw BinderNotConnectedException()
                binderHelper.suspendExecuteWithResult(function).getOrThrow()
            } finally {
                disconnect()
            }
        }

    private fun setJob(job: Job?) {
        // getAndSet swaps atomically, so only the caller that removed a job cancels it, even under
        // concurrent calls.
        this.job.getAndSet(job)?.apply {
            if (isActive) cancel()
        }
    }
}

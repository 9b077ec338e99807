/*
 * Holds the shared state of the statistics engine and routes events through it. SendEventDataTask
 * writes events on the action executor. RestoreEventsTask is queued at start, by the daemon's
 * repeating tasks and after product saves; it either clears a table or passes it to the send
 * executor. There, sendEvents reads batches, sends them and waits for their removal back on the
 * action executor. initialize has to run first: it creates the storage, sets the executor factory
 * before its own first submit, and starts the daemon.
 */
package com.vk.stat

import android.content.Context
import android.util.Log
import com.vk.dto.common.id.UserId
import com.vk.stat.storage.DatabaseStorage
import com.vk.stat.storage.EventBatch
import com.vk.stat.strategy.ObsoleteEventsStrategy
import com.vk.stat.utils.AppRight
import com.vk.stat.utils.EventData
import com.vk.stat.utils.EventScope
import com.vk.stat.utils.StatCondition
import com.vk.stat.utils.StatConditionFactory
import event.SakEvent
import sender.MaxLengthProvider
import scheduler.RepeatingTask
import io.sentry.StatsDaemon
import io.sentry.config.KindConfig
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

@Suppress("ALL")
object Stat {

    /**
     * Gives each executor one thread named by the string, so its tasks run one at a time in
     * submission order.
     */
    private val defaultExecutorFactory: (String) -> ExecutorService = NamedSingleThreadExecutorFactory.Companion::createExecutor
    /**
     * initialize sets this and database to the same DatabaseStorage; scope saves use this field,
     * event reads and writes use the other.
     */
    internal var storage: DatabaseStorage? = null
    internal var database: DatabaseStorage? = null
    internal var skipPlatformSend = false
    internal var settings: Settings? = null

    /**
     * Set from settings.eventFilter. When null, nothing is dropped and only persistent events are
     * logged.
     */
    @Volatile
    internal var sendLimiter: StatCondition? = null

    /**
     * Current scope for persistent events; tasks read it with get at the moment they run.
     */
    @Volatile
    internal var persistentEvents = AtomicReference(EventScope())

    @Volatile
    internal var temporaryEvents = AtomicReference(EventScope())
    /**
     * Lazy, so each executor is built by whichever factory is set at its first use. initialize
     * swaps in the settings factory just before it first touches this one.
     */
    private val actionExecutor by lazy { executorFactory("VKStatsActionThread") }
    internal val sendExecutor by lazy { executorFactory("VKStatsSendThread") }
    internal val saveExecutor by lazy { executorFactory("VKStatsSaveThread") }
    private var executorFactory: (String) -> ExecutorService = defaultExecutorFactory

    internal var daemon: StatsDaemon? = null
    /**
     * Reaches zero only at the end of initialize, after all the fields above have been set.
     */
    internal val initialized = CountDownLatch(1)
    private var userIdProvider: () -> UserId = { UserId.DEFAULT }

    /**
     * Each pass reads a batch for the platform, sends every entry, then queues the removal and
     * waits for it. Batches A (more) and B (no more) are both removed, and the method returns
     * after B. If the second read is empty instead, the loop breaks and that batch also goes to
     * removal.
     */
    internal fun sendEvents(settings: Settings, toSend: Boolean, persistent: Boolean, platform: AppRight) {
        var batch: EventBatch
        // Reads and sends batches until the storage reports no further events.
        while (true) {
            val storageLocal = database ?: return
            batch = storageLocal.readEvents(DatabaseStorage.getTableName(toSend, persistent), platform)
            if (batch.events.isNullOrEmpty()) break
            // Once every entry is sent the whole batch is handed to removal once. If any send failed
            // only its ids are handed over, without its sizes.
            var allSent = true
            batch.events?.forEach { (_, data) ->
                val success = settings.eventSender.send(data, platform)
                if (success) {
                    if (persistent || sendLimiter?.shouldLog() == true) {
                        Log.i("Stat", "send events=${batch.sizes?.size}, DATA=${data.joinToString(",")}")
                    }
                } else {
                    allSent = false
                }
            }
            if (allSent) {
                runStorageTask(toSend, persistent, batch)
            } else {
                runStorageTask(toSend, persistent, EventBatch(ids = batch.ids))
            }
            if (!batch.more) return
        }
        runStorageTask(toSend, persistent, batch)
    }

    /**
     * Blocks up to 10000 ms for the removal; on timeout the limiter and the database are cleared.
     * Other failures from get reach the caller.
     */
    private fun runStorageTask(toSend: Boolean, persistent: Boolean, data: EventBatch) {
        try {
            actionExecutor.submit(RemoveEventsTask(toSend, persistent, data)).get(10000, TimeUnit.MILLISECONDS)
        } catch (ex: TimeoutException) {
            sendLimiter?.clear()
            database?.clear()
        }
    }

    /**
     * The first flag becomes the task's productEvents and the second its persistent flag. Blocking
     * events wait up to 2000 ms for the write, with timeouts and errors swallowed. The scope task
     * is queued behind the write, so on one thread it runs after it.
     */
    internal fun saveEvent(persistent: Boolean, sentProduct: Boolean, sendNow: Boolean, event: SakEvent, eventData: EventData) {
        val userId = userIdProvider()
        val task = actionExecutor.submit(
            SendEventDataTask(
                eventData = eventData,
                productEvents = persistent,
                persistent = sentProduct,
                userId = userId
            )
        )
        if (event.isBlocking()) runCatching { task.get(2000, TimeUnit.MILLISECONDS) }
        if (sendNow && !skipPlatformSend) actionExecutor.submit(ScopeCacheTask(0, eventData.platform, userId))
    }

    /**
     * Does nothing before settings exist. The task takes persistent first, then toSend.
     */
    private fun restoreEvents(toSend: Boolean, persistent: Boolean) {
        if (settings != null) {
            val restoreTask = RestoreEventsTask(persistent, toSend)
            actionExecutor.submit(restoreTask)
        }
    }

    /**
     * The executor factory is set before the first submit, and the latch opens only after the
     * daemon has started.
     */
    fun initialize(
        context: Context,
        settings: Settings,
        userIdProvider: () -> UserId
    ) {
        Log.i("Stat", "initialize stat engine")
        this.userIdProvider = userIdProvider
        val storage = DatabaseStorage(context, settings.obsoleteEventsStrategyProvider)
        this.database = storage
        this.storage = storage
        this.executorFactory = settings.singleThreadPoolFactory
        this.settings = settings
        this.sendLimiter = settings.eventFilter
        this.actionExecutor.submit(Runnable {
            restoreEvents(false, true)
            restoreEvents(false, false)
        })
        // Product sends use sendDelayMillis (120 s by default) and benchmark sends use
        // retryDelayMillis (45 s). Both are read here, so useShortTimeouts only matters if called
        // before initialize.
        val cases = arrayListOf(
            RepeatingTask(false, settings.sendDelayMillis, SendProductEvents),
            RepeatingTask(false, settings.retryDelayMillis, SendBenchmarkEvents),
        )
        this.daemon = StatsDaemon(cases)
        this.skipPlatformSend = settings.skipPlatformSend
        startSendDaemon()
        initialized.countDown()
    }

    private fun startSendDaemon() {
        Log.i("Stat", "startSendDaemon")
        if (settings != null) {
            daemon?.let { if (!it.isStarted()) it.start() }
        }
    }

    private class NamedSingleThreadExecutorFactory {

        companion object {

            fun createExecutor(threadName: String) =
                Executors.newSingleThreadExecutor { createThread(threadName, it) }

            private fun createThread(threadName: String, runnable: Runnable): Thread {
                return Thread(runnable, threadName)
            }
        }
    }

    class Settings(val generator: StatConditionFactory, val platforms: List<AppRight>, val loggedInStateProvider: () -> Boolean, val eventSender: MaxLengthProvider, val errorHandler: (Throwable) -> Unit, val singleThreadPoolFactory: (String) -> ExecutorService = defaultExecutorFactory, val obsoleteEventsStrategyProvider: () -> ObsoleteEventsStrategy = { ObsoleteEventsStrategy.ONLY_EXTERNAL }, val skipPlatformSend: Boolean = false, val eventFilter: StatCondition? = null) {
        val config = KindConfig(21)
        var sendDelayMillis = TimeUnit.SECONDS.toMillis(120)
        var retryDelayMillis = TimeUnit.SECONDS.toMillis(45)

        // Sets both delays to 1 s; takes effect only if called before initialize reads them.
        fun useShortTimeouts() {
            sendDelayMillis = TimeUnit.SECONDS.toMillis(1)
            retryDelayMillis = TimeUnit.SECONDS.toMillis(1)
        }
    }

    /**
     * The flag is passed as toSend to both restores, persistent first.
     */
    private object ToggleSendEvents : (Boolean) -> Unit {
        override fun invoke(force: Boolean) {
            restoreEvents(force, true)
            restoreEvents(force, false)
        }
    }

    private object SendProductEvents : (Boolean) -> Unit {
        override fun invoke(force: Boolean) {
            restoreEvents(force, true)
        }
    }

    /**
     * Same work as SendProductEvents; SendEventDataTask schedules this one after each product
     * save.
     */
    internal object SendProductEventsSync : (Boolean) -> Unit {
        override fun invoke(force: Boolean) {
            restoreEvents(force, true)
        }
    }

    private object SendBenchmarkEvents : (Boolean) -> Unit {
        override fun invoke(force: Boolean) {
            restoreEvents(force, false)
        }
    }

    private object LoggedInDefaultProvider : () -> Boolean {
        override fun invoke() = false
    }
}

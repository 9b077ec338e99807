package com.vk.superapp.api.core

import android.os.SystemClock
import com.vk.common.serialize.SerializerCache
import com.vk.core.extensions.blockingGetOrNull
import com.vk.core.extensions.mainHandler
import com.vk.core.utils.newtork.AvailableCast
import com.vk.core.utils.newtork.IsAvailableFilter
import com.vk.core.utils.newtork.NetworkManager
import com.vk.core.utils.newtork.NetworkStatus
import com.vk.superapp.core.utils.ThreadUtils
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

internal object WebPersistentRequestManager {

    private const val QUEUE_CACHE_KEY = "web_persistent_request_queue"
    private const val RETRY_INTERVAL_MS = 10_000L

    /**
     * Used as the token for main-handler posts, so delayedPost removes only its own pending run.
     */
    private val lock = Any()
    // Set one interval back, so the first call runs at once however soon after boot it comes.
    private var lastRunTime = -RETRY_INTERVAL_MS
    private val requestHandler = ApiHolder.instance
    /**
     * There is one worker thread, so submitted runners execute one after another.
     */
    val executor: ScheduledExecutorService by lazy { Executors.newSingleThreadScheduledExecutor() }

    init {
        // Each time the network is available again, the queue is sent once more, one retry interval later.
        NetworkManager.statusSubject.filter(IsAvailableFilter).map(AvailableCast).subscribe(delayedPost)
    }

    // Drops a pending run and posts a new one RETRY_INTERVAL_MS later on the main handler
    val delayedPost: (NetworkStatus.Available) -> Unit
        get() = {
            mainHandler.removeCallbacksAndMessages(lock)
            mainHandler.postAtTime({ scheduleRetry() }, lock, SystemClock.uptimeMillis() + RETRY_INTERVAL_MS)
        }

    fun scheduleRetry() {
        if (SystemClock.elapsedRealtime() - lastRunTime < RETRY_INTERVAL_MS) {
            // Too soon after the last run: the run is put off by one interval, not lost.
            delayedPost(NetworkStatus.Available)
            return
        }
        lastRunTime = SystemClock.elapsedRealtime()
        executor.submit(PersistentRequestRunner())
    }

    fun retryOnMainThread() {
        ThreadUtils.runOnMainThread { scheduleRetry() }
    }

    /**
     * The queue is read, the request is added to an insertion-ordered set, and the set is written
     * back. A request equal to a queued one is not added twice, and an absent queue yields a
     * one-element queue.
     */
    fun enqueue(request: ScriptBuilder) {
        val currentList = SerializerCache.get<List<ScriptBuilder>>(QUEUE_CACHE_KEY).blockingGetOrNull()
        val updatedSet = if (currentList != null) LinkedHashSet(currentList) else LinkedHashSet<ScriptBuilder>()
        updatedSet.add(request)
        SerializerCache.set(QUEUE_CACHE_KEY, updatedSet.toList())
        Objects.toString(request)
    }

    /**
     * Takes a request the server has answered out of the queue.
     */
    fun remove(request: ScriptBuilder) {
        val currentList = SerializerCache.get<List<ScriptBuilder>>(QUEUE_CACHE_KEY).blockingGetOrNull()
        SerializerCache.set(QUEUE_CACHE_KEY, currentList.orEmpty() - request)
    }

    @JvmStatic
    fun processNextRequest() {
        val cached = SerializerCache.get<List<ScriptBuilder>>(QUEUE_CACHE_KEY).blockingGetOrNull()
        // Only the head of the queue is passed to the handler. An empty or absent queue does
        // nothing.
        val candidate = cached?.firstOrNull()
        Objects.toString(candidate)
        candidate?.let { requestHandler.invoke(it) }
    }
}

package com.vk.superapp.api.core

import com.vk.core.utils.newtork.NetworkStatus
import com.vk.superapp.core.utils.WebLogger

/**
 * Hears the head of the persistent queue: sends it through the kit's API manager. Once the server
 * has taken it, it leaves the queue and the next one goes; else it stays for the next try, one
 * retry interval later.
 */
interface RetryListener {

    fun invoke(request: ScriptBuilder) {
        try {
            request.execute(SuperappApiCore.getApiManager())
        } catch (e: Exception) {
            WebLogger.logErrorWithCause("persistent request ${request.method} failed", e)
            WebPersistentRequestManager.delayedPost(NetworkStatus.Available)
            return
        }
        WebPersistentRequestManager.remove(request)
        WebPersistentRequestManager.scheduleRetry()
    }
}

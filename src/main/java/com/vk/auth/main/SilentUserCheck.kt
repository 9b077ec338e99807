/*
 * Logs the check, then asks the configured jalsaVelInfoProvider to fetch with a 15-second timeout,
 * passing an unchecked-cast SilentUserExistCallback; the returned disposable goes into a new
 * CompositeDisposable.
 */
package com.vk.auth.main

import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Starts an asynchronous silent-user load on the superapp executor, reporting through
 * SilentUserExistCallback.
 */
internal object SilentUserCheck : (List<*>?) -> Unit {

    override fun invoke(users: List<*>?) {
        VKCLogger.logDebug("checkSilentUserExist, []")
        @Suppress("UNCHECKED_CAST")
        val callback = SilentUserExistCallback(null, null) as (Boolean) -> Unit
        CompositeDisposable().add(
            VkClientAuthLib.config.jalsaVelInfoProvider
                .fetchAsync(TIMEOUT_MS, SuperappBrowserCore.executor(), callback)
        )
    }

    /**
     * 15 seconds as milliseconds, 15000; set when the object is initialized, before invoke can
     * run.
     */
    private val TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15)
}

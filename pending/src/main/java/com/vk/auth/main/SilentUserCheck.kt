package com.vk.auth.main

import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.core.utils.VKCLogger
import lifecycle.DisposableBag
import rxext.RxExtensions
import java.util.concurrent.TimeUnit

/**
 * Starts an asynchronous silent-user load on the superapp executor, reporting through
 * SilentUsersCallback.
 */
internal object SilentUserCheck : (List<*>?) -> Unit {

    override fun invoke(users: List<*>?) {
        VKCLogger.logDebug("checkSilentUserExist, []")
        val callback = SilentUsersCallback(null, null)
        RxExtensions.addTo(
            DisposableBag(),
            VkClientAuthLib.getJalsaVelProvider()
                .loadSilentUsers(TIMEOUT_MS, SuperappBrowserCore.getExecutor(), callback)
        )
    }

    /**
     * Load timeout: 15 seconds, that is 15000 ms.
     */
    private val TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15)
}

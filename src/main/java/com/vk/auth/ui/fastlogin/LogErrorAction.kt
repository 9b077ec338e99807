/*
 * Singleton that sends each Throwable it receives to VKCLogger.logThrowable.
 */
package com.vk.auth.ui.fastlogin

import com.vk.superapp.core.utils.VKCLogger

object LogErrorAction : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        VKCLogger.logThrowable(e)
    }
}

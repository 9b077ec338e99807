/*
 * Success callback for the background hash save started by AskPasswordResultHandler; it only
 * writes a debug log line.
 */
package com.vk.auth.main

import com.vk.superapp.core.utils.VKCLogger

internal object ExtendHashCompletedAction : Function0<Unit> {
    override fun invoke() {
        VKCLogger.logDebug("[VkExtendTokenManager] sending extended hash completed successfully")
    }
}

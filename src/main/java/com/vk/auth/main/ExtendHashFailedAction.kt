/*
 * Error callback for that same background save; it logs the failure together with its cause and
 * does not rethrow.
 */
package com.vk.auth.main

import com.vk.superapp.core.utils.VKCLogger

internal object ExtendHashFailedAction : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        VKCLogger.logErrorWithCause("[VkExtendTokenManager] sending extended hash failed", e)
    }
}

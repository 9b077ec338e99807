/*
 * Error handler that logs a throwable with the class name of the latest network status.
 */
package com.vk.core.utils.newtork

import com.vk.log.L

internal object LogStatusError : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Null when no status has been emitted, so the log shows null.
        val emitterState = NetworkManager.statusSubject.value
        L.error(throwable, "NetworkManager handled exception. Current network status = ${emitterState?.javaClass?.simpleName}")
    }
}

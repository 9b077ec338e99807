/*
 * Error handler that logs a throwable together with the current network state.
 */
package com.vk.core.utils.newtork

import com.vk.log.L

internal object LogNetworkError : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Falls back to the lazily built default state when stateSubject has not emitted yet.
        val emitterState = NetworkManager.stateSubject.value ?: NetworkState.defaultState.value
        L.debug("Current emitter state = $emitterState")
        L.error(throwable, "NetworkManager handled exception. Current network state = $emitterState")
    }
}

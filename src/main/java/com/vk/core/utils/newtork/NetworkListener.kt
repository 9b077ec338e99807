package com.vk.core.utils.newtork

/**
 * Hears the device's network status and state changes.
 */
interface NetworkListener {
    fun onStatusChanged(status: NetworkStatus)

    fun onStateChanged(state: NetworkState)
}

package com.vk.core.utils.newtork

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Watches the device's default network and reports its status and state to [NetworkManager].
 * With the internet check enabled, a network counts as available only once it is validated.
 */
class NetworkManagerDelegate(context: Context, private val config: NetworkManagerConfig) {

    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!

    fun getStatus(): NetworkStatus = statusOf(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork))

    fun start() {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                NetworkManager.onStatusChanged(statusOf(capabilities))
                NetworkManager.onStateChanged(
                    NetworkState(
                        id = network.toString(),
                        transports = NetworkType.KNOWN_TRANSPORTS.filterTo(HashSet()) { capabilities.hasTransport(it) },
                        subtypeId = -1,
                        hasNetwork = true,
                        meta = NetworkState.Meta(
                            backgroundStatus = -1,
                            isRoaming = !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING),
                            isMetered = !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
                        )
                    )
                )
            }

            override fun onLost(network: Network) {
                NetworkManager.onStatusChanged(NetworkStatus.Lost)
                NetworkManager.onStateChanged(NetworkState.defaultState.value)
            }
        })
    }

    private fun statusOf(capabilities: NetworkCapabilities?): NetworkStatus {
        val required = if (config.isEnabledCheckInternetAvailability) {
            NetworkCapabilities.NET_CAPABILITY_VALIDATED
        } else {
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        }
        return if (capabilities?.hasCapability(required) == true) NetworkStatus.Available else NetworkStatus.Lost
    }
}

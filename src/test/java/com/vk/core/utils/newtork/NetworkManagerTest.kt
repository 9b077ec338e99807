/*
 * Starts the network delegate with the internet availability check on, then feeds the registered
 * connectivity callbacks one Wi-Fi network as it gains capabilities and is lost. NetworkManager's
 * subjects hold the latest status and state, so each assertion reads the value left by the
 * callback just before it.
 */
package com.vk.core.utils.newtork

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkManagerTest {

    @Test
    fun theDefaultNetworkIsWatchedAndItsTypeAndLossReported() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // start() registers the callbacks that the shadow ConnectivityManager lists below.
        NetworkManagerDelegate(app, NetworkManagerConfig.Builder().setIsEnabledCheckInternetAvailability(true).build()).start()
        val network = ShadowNetwork.newInstance(7)
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        // not validated yet: the internet availability check keeps it lost
        connectivity.networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
        // The network is already typed as Wi-Fi while its status stays Lost.
        assertEquals(NetworkStatus.Lost, NetworkManager.statusSubject.value)
        assertEquals(NetworkType.WIFI, NetworkManager.stateSubject.value!!.type)

        // The same capabilities object gains VALIDATED and is delivered again.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        connectivity.networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
        // With validation present, the check lets the status become Available.
        assertEquals(NetworkStatus.Available, NetworkManager.statusSubject.value)

        connectivity.networkCallbacks.forEach { it.onLost(network) }
        assertEquals(NetworkStatus.Lost, NetworkManager.statusSubject.value)
        // Losing the network marks the state as having none, not just the status.
        assertFalse(NetworkManager.stateSubject.value!!.hasNetwork)
    }
}

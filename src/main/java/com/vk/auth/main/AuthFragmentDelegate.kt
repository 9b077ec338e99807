/*
 * Initializes the auth SDK and builds a network provider when a fragment's delegate is created.
 */
package com.vk.auth.main

import androidx.fragment.app.Fragment
import config.SdkConfig
import network.NetworkProvider
import sdkinit.AuthSdkInitializer

internal class AuthFragmentDelegate(private val fragment: Fragment) : AuthFragmentComponent {

    val networkProvider: NetworkProvider

    init {
        // requireContext() throws if the fragment is not attached, so create this delegate only
        // while attached.
        val context = fragment.requireContext()
        AuthSdkInitializer.initialize(context)

        networkProvider = NetworkProvider(
            context = context,
            sdkConfig = SdkConfig()
        )
    }

}

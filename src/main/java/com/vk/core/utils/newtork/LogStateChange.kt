/*
 * Logs each network state change using the state's toString.
 */
package com.vk.core.utils.newtork

import com.vk.log.L

internal object LogStateChange : (NetworkState) -> Unit {

    override fun invoke(state: NetworkState) {
        L.debug("Network state changed - $state")
    }
}

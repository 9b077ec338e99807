/*
 * Logs each network status change by the status class's simple name.
 */
package com.vk.core.utils.newtork

import com.vk.log.L

internal object LogStatusChange : (NetworkStatus) -> Unit {

    override fun invoke(status: NetworkStatus) {
        L.debug("Network status changed - ${status::class.java.simpleName}")
    }
}

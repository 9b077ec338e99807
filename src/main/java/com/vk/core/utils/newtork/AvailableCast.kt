/*
 * Function object that casts a status to Available, throwing ClassCastException for any other
 * status.
 */
package com.vk.core.utils.newtork

internal object AvailableCast : (NetworkStatus) -> NetworkStatus.Available {
    override fun invoke(status: NetworkStatus): NetworkStatus.Available {
        return (status as NetworkStatus.Available)
    }
}

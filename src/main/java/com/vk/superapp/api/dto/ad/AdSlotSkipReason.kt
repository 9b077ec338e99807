/*
 * Names why an ad slot went unfilled: a timeout, no ad from the network, or a network error.
 */
package com.vk.superapp.api.dto.ad

enum class AdSlotSkipReason {
    TIMEOUT,
    NETWORK_NO_AD,
    NETWORK_ERROR,
}

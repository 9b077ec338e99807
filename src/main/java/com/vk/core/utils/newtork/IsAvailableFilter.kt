/*
 * Predicate that is true only when a network status is Available.
 */
package com.vk.core.utils.newtork

internal object IsAvailableFilter : (NetworkStatus) -> Boolean {
    override fun invoke(status: NetworkStatus): Boolean {
        return status is NetworkStatus.Available
    }
}

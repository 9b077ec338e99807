/*
 * A no-op action: invoking it does nothing and returns Unit.
 */
package com.vk.dto.common.id

internal object RemoveLegacyGlobalObserverAction : () -> Unit {

    override fun invoke() = Unit
}

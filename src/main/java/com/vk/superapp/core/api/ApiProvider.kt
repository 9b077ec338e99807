/*
 * Holds a no-op action that accepts a VKApiManager and does nothing with it.
 */
package com.vk.superapp.core.api

import com.vk.api.sdk.VKApiManager

object ApiProvider {

    object Config {
        class NoOpApiManagerAction : Function1<VKApiManager, Unit> {
            override fun invoke(p1: VKApiManager) = Unit
        }
    }

}

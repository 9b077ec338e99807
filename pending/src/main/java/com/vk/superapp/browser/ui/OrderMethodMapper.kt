/*
 * Maps an OrderMethod to a Maybe, wrapping its pingable when it isn't ready yet.
 */
package com.vk.superapp.browser.ui

import maybe.PingableMaybe
import reactive.Maybe

object OrderMethodMapper : (OrderMethod) -> Maybe<*> {
    override fun invoke(order: OrderMethod): Maybe<*> =
        if (order.isReady) OrderMethodMaybe.of(order) else PingableMaybe(order.getPingable())
}

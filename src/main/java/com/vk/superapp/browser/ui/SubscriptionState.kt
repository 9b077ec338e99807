/*
 * Wraps an app order as a Pingable, keyed by its order id. It is available only when the order is
 * an AppOrder.LoadedOrder.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.internal.requests.app.AppOrder

/**
 * Состояние заказа
 */
internal class SubscriptionState(val createSubscriptionResult: AppOrder) : Pingable {

    override val id: Int = createSubscriptionResult.orderId
    val isSubscriptionCanceled = createSubscriptionResult is AppOrder.LoadedOrder

    override val isAvailable: Boolean
        get() = isSubscriptionCanceled
}

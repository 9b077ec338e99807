/*
 * Predicate that is true only for AppOrder.LoadedOrder instances and false for every other order.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.internal.requests.app.AppOrder

private object LoadedOrderFilter : (AppOrder) -> Boolean {
    override fun invoke(order: AppOrder): Boolean = order is AppOrder.LoadedOrder
}

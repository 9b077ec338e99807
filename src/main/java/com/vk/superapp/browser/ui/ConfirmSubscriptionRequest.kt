/*
 * Builds and runs an orders.confirmSubscription call for an order item, sending the order id, the
 * confirm hash and the owning app's id as strings.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebSerializedOrderItem
import com.vk.superapp.api.internal.requests.app.GetSubscription
import bridges.SuperappBridges

internal class ConfirmSubscriptionRequest(private val application: WebApiApplication) : Function1<WebSerializedOrderItem, Any> {
    override operator fun invoke(item: WebSerializedOrderItem): Any {
        val apiBridge = SuperappBridges.getApiBridge().app

        val appId = application.id
        val orderId = item.orderId
        // A null confirm hash is sent empty.
        val sign = item.confirmHash.orEmpty()

        val request = GetSubscription("orders.confirmSubscription")
        val params = request.params
        params.put("order_id", orderId.toString())
        // The hash is added through addParam, while both ids are put straight into params.
        request.addParam("confirm_hash", sign)
        params.put("app_id", appId.toString())

        // The !! throws NullPointerException if execute returns null, so a caller gets either a
        // non-null result or an exception.
        return apiBridge.execute(request)!!
    }
}

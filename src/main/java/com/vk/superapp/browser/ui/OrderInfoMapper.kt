/*
 * Creates an order through the api bridge from the application id and the order item, passing the
 * optional orderId through unchanged. Each emitted response is mapped to a WebOrderState by the
 * shared WebOrderStateFactory.FACTORY instance.
 */
package com.vk.superapp.browser.ui

import bridges.SuperappBridges
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.bridges.js.features.OrderInfoFeatures.OrderInfo
import io.reactivex.rxjava3.core.Observable

/**
 * Creates an order (orders.createOrder) and maps the response to WebOrderState.
 */
internal class OrderInfoMapper(
    private val application: WebApiApplication,
    private val orderInfo: OrderInfo
) : (Int?) -> Observable<WebOrderState> {

    override fun invoke(orderId: Int?): Observable<WebOrderState> {
        return SuperappBridges.apiBridge.app
            .createOrder(application.id, orderInfo.item, orderId)
            .map(WebOrderStateFactory.FACTORY)
    }
}

/*
 * Wraps a web order item as a Pingable, keyed by its order id, that is available once the status
 * is LOADED.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.Status
import com.vk.superapp.api.dto.app.WebOrderItem

/**
 * Состояние заказа
 */
class WebOrderState(val webOrderInfo: WebOrderItem) : Pingable {

    override val id: Int = webOrderInfo.orderId
    val loaded = webOrderInfo.status == Status.LOADED

    override val isAvailable: Boolean
        get() = loaded
}

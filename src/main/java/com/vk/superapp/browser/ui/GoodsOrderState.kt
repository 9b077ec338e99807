/*
 * Wraps a payment result as a Pingable that counts as available once the order is completed.
 */
package com.vk.superapp.browser.ui

import payments.PaymentResult

/**
 * Состояние заказа
 */
class GoodsOrderState(val goodsOrderStatus: PaymentResult, override val id: Int) : Pingable {

    /**
     * A null status counts as 0. For example, status 2 completes, as does status null with
     * errorCode 0, while status 4 with errorCode 1 does not.
     */
    val completed: Boolean = (goodsOrderStatus.status ?: 0) in 1..3 || goodsOrderStatus.errorCode == 0

    override val isAvailable: Boolean
        get() = completed
}

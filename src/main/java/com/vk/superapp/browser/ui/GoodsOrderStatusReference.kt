/*
 * Holds a property reference to GoodsOrderState.goodsOrderStatus, usable as a getter.
 */
package com.vk.superapp.browser.ui

object GoodsOrderStatusReference {
    val GOODS_ORDER_STATUS = GoodsOrderState::goodsOrderStatus
}

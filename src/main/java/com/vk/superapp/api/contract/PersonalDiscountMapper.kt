/*
 * Passes a personal discount DTO straight to OrdersPersonalDiscountMapper.toDiscount and returns
 * its result, typed as a nullable Any.
 */
package com.vk.superapp.api.contract

import banner.mappers.OrdersPersonalDiscountMapper
import com.vk.api.generated.orders.dto.OrdersPersonalDiscountDto

internal object PersonalDiscountMapper : (OrdersPersonalDiscountDto) -> Any? {
    override fun invoke(dto: OrdersPersonalDiscountDto): Any? = OrdersPersonalDiscountMapper.toDiscount(dto)
}

package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.orders.dto.OrdersPersonalDiscountDto
import com.vk.superapp.api.dto.app.WebAdConfig
import support.ApiMapper

/** Reads a personal discount's ad details into the kit's WebAdConfig; unset flags are off. */
class WebAdConfigMapper(val apiMapper: ApiMapper) {
    fun map(dto: OrdersPersonalDiscountDto.AdDetailsDto): WebAdConfig =
        WebAdConfig(dto.id, dto.testMode == true, dto.isMobWebEnabled == true, dto.isPortletSystemEnabled == true)
}

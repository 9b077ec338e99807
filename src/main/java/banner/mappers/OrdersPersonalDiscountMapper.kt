/*
 * Converts a personal discount DTO to AdConfig, passing the nested banner to
 * AppsActionBannerMapper and the ad details to WebAdConfigMapper with ApiMapper(14).
 */
package banner.mappers

import banner.AdConfig

import support.ApiMapper

import com.vk.api.generated.orders.dto.OrdersPersonalDiscountDto
import com.vk.superapp.api.contract.mappers.WebAdConfigMapper

object OrdersPersonalDiscountMapper {
    fun toDiscount(dto: OrdersPersonalDiscountDto): AdConfig {
        val scraperId = dto.b()
        val highlightText = dto.c()?.value
        val banner = dto.a()?.let { AppsActionBannerMapper.toBanner(it) }
        // A missing block id becomes 0, while a missing banner or missing ad details stay null.
        val blockId = dto.d() ?: 0
        val adDetails = dto.e()?.let { WebAdConfigMapper(ApiMapper(14)).map(it) }
        return AdConfig(
            scraperId = scraperId,
            banner = banner,
            blockId = blockId,
            adDetails = adDetails
        )
    }
}

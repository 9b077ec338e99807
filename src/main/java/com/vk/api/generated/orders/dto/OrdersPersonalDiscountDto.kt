package com.vk.api.generated.orders.dto

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.apps.dto.AppsActionBannerDto

/**
 * The user's personal discount (orders.getPersonalDiscount): the fields OrdersPersonalDiscountMapper
 * reads, through the short getters it calls.
 */
class OrdersPersonalDiscountDto(
    @SerializedName("banner")
    val banner: AppsActionBannerDto?,
    @SerializedName("scraper_id")
    val scraperId: String?,
    @SerializedName("highlight_text")
    val highlightText: TextDto?,
    @SerializedName("block_id")
    val blockId: Int?,
    @SerializedName("ad_details")
    val adDetails: AdDetailsDto?,
) {
    fun a(): AppsActionBannerDto? = banner

    fun b(): String? = scraperId

    fun c(): TextDto? = highlightText

    fun d(): Int? = blockId

    fun e(): AdDetailsDto? = adDetails

    class TextDto(
        @SerializedName("value")
        val value: String?,
    )

    /** The ad block shown with the discount, read into the kit's WebAdConfig. */
    class AdDetailsDto(
        @SerializedName("id")
        val id: Int,
        @SerializedName("test_mode")
        val testMode: Boolean?,
        @SerializedName("is_mob_web_enabled")
        val isMobWebEnabled: Boolean?,
        @SerializedName("is_portlet_system_enabled")
        val isPortletSystemEnabled: Boolean?,
    )
}

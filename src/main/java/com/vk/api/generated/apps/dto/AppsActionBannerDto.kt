/*
 * Holds the action-menu banner fields Gson reads from the JSON reply, each bound to its
 * @SerializedName key. The one-letter getters return these fields unchanged, except c, which turns
 * an absent images list into an empty one.
 */
package com.vk.api.generated.apps.dto

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto

/**
 * A mini app's action-menu banner (apps.getActionMenuBanner): the fields AppsActionBannerMapper
 * reads, through the short getters it calls.
 */
class AppsActionBannerDto(
    @SerializedName("banner_type")
    val bannerType: BannerTypeDto?,
    @SerializedName("banner_id")
    val bannerId: Int,
    @SerializedName("images")
    val images: List<BaseImageDto>?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("title")
    val title: String?,
) {
    fun a(): BannerTypeDto? = bannerType

    fun b(): Int = bannerId

    /**
     * Callers never get null here: a reply without "images" gives an empty list.
     */
    fun c(): List<BaseImageDto> = images.orEmpty()

    fun d(): String? = action

    fun e(): String? = name

    fun f(): String? = title

    enum class BannerTypeDto(
        val value: String,
    ) {
        @SerializedName("personal_discount_percent_discount")
        PERSONAL_DISCOUNT_PERCENT_DISCOUNT("personal_discount_percent_discount"),
        @SerializedName("personal_discount_free_votes")
        PERSONAL_DISCOUNT_FREE_VOTES("personal_discount_free_votes"),
        @SerializedName("personal_discount_bonus_votes")
        PERSONAL_DISCOUNT_BONUS_VOTES("personal_discount_bonus_votes"),
    }
}

package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * @param itemId ID товара
 */
data class TypeMarketplaceTransitionToCartClickItem(
    @SerializedName("item_id") val itemId: Int? = null
)

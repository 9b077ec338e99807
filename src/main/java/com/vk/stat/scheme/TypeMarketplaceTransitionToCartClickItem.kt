package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as b_2

/**
 * @param itemId ID товара
 */
data class TypeMarketplaceTransitionToCartClickItem(
    @b_2("item_id") val itemId: Int? = null
)

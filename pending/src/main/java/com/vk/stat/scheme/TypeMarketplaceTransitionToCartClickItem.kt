package com.vk.stat.scheme

import K5.b_2

/**
 * @param itemId ID товара
 */
data class TypeMarketplaceTransitionToCartClickItem(
    @b_2("item_id") val itemId: Int? = null
)

package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as b_2

/**
 * @param block Объект Block
 */
data class TypeMarketplaceTransitionToBlockItem(
    @b_2("block") val block: MarketplaceBlock? = null
)

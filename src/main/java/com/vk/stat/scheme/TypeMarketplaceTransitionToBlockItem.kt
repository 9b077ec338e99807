package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * @param block Объект Block
 */
data class TypeMarketplaceTransitionToBlockItem(
    @SerializedName("block") val block: MarketplaceBlock? = null
)

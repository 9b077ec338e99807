package com.vk.stat.scheme

import K5.b_2

/**
 * @param block Объект Block
 */
data class TypeMarketplaceTransitionToBlockItem(
    @b_2("block") val block: MarketplaceBlock? = null
)

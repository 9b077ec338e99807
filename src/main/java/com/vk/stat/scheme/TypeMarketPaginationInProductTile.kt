/*
 * Gson model of product tile pagination: an optional item_media_idx plus the traffic source, both
 * null by default.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class TypeMarketPaginationInProductTile(
    @SerializedName("item_media_idx")
    val itemMediaIdx: Int? = null,
    @SerializedName("traffic_source")
    val trafficSource: String? = null
) {

    override fun toString(): String =
        "TypeMarketPaginationInProductTile(itemMediaIdx=$itemMediaIdx, trafficSource=$trafficSource)"
}

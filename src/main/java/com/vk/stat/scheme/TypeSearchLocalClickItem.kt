/*
 * Gson-mapped local search click, typed as SchemeStat.TypeClick.ClickEventSupertype, that ties
 * search_query_uuid to the action, service, block name and block_position clicked.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class TypeSearchLocalClickItem(
    @SerializedName("search_query_uuid") val searchQueryUuid: String,
    @SerializedName("action") val action: CommonSearchStat.TypeSearchClickActionItem,
    @SerializedName("service") val service: CommonSearchStat.TypeSearchLocalServiceItem,
    @SerializedName("block_name") val blockName: CommonSearchStat.TypeSearchLocalBlockItem,
    @SerializedName("block_position") val blockPosition: Int
) : SchemeStat.TypeClick.ClickEventSupertype

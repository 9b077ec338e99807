package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is required, and nothing here checks the range of blockPosition.
 */
data class TypeSearchLocalClickItem(
    @b_2("search_query_uuid") val searchQueryUuid: String,
    @b_2("action") val action: CommonSearchStat.TypeSearchClickActionItem,
    @b_2("service") val service: CommonSearchStat.TypeSearchLocalServiceItem,
    @b_2("block_name") val blockName: CommonSearchStat.TypeSearchLocalBlockItem,
    @b_2("block_position") val blockPosition: Int
) : SchemeStat.TypeClick.ClickEventSupertype

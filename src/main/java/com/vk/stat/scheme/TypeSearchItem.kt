/*
 * Gson-mapped search event that pairs a search_context with a search_action, typed as
 * SchemeStat.TypeAction.ActionSupertype.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class TypeSearchItem(
    @SerializedName("search_context") val searchContext: SearchContext,
    @SerializedName("search_action") val searchAction: CommonSearchStat.TypeSearchAction
) : SchemeStat.TypeAction.ActionSupertype

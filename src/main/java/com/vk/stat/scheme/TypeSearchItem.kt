package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as b_2

/**
 * Implements ActionSupertype, so it can be passed where that supertype is expected.
 */
data class TypeSearchItem(
    @b_2("search_context") val searchContext: SearchContext,
    @b_2("search_action") val searchAction: CommonSearchStat.TypeSearchAction
) : SchemeStat.TypeAction.ActionSupertype

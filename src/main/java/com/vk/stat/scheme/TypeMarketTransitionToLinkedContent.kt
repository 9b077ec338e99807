/*
 * Gson-mapped payload for a market transition holding optional context content.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class TypeMarketTransitionToLinkedContent(
    @SerializedName("context_content")
    val contextContent: CommonMarketStat.TypeMarketContextContent? = null
)

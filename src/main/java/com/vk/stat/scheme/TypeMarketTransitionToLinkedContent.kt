package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The only field, the market context content, is optional and defaults to null.
 */
data class TypeMarketTransitionToLinkedContent(
    @JsonKey("context_content")
    val contextContent: CommonMarketStat.TypeMarketContextContent? = null
)

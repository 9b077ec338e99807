package com.vk.stat.scheme

import serialization.JsonKey

/**
 * The only field, the market context content, is optional and defaults to null.
 */
data class TypeMarketTransitionToLinkedContent(
    @JsonKey("context_content")
    val contextContent: CommonMarketStat.TypeMarketContextContent? = null
)

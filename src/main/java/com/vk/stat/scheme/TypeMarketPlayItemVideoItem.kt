/*
 * Gson model wrapping an optional CommonMarketStat.TypeMedia under media; toString prints it via
 * the media object's own toString.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * Поля:
 * media - Объект media для видео
 */
data class TypeMarketPlayItemVideoItem(
    @SerializedName("media")
    val media: CommonMarketStat.TypeMedia? = null
) {

    override fun toString(): String = "TypeMarketPlayItemVideoItem(media=$media)"
}

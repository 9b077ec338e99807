/*
 * Gson model holding only an optional target_url, null unless set.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class TypeAliexpressShowAllClickItem(
    @SerializedName("target_url")
    val targetUrl: String? = null
) {

    override fun toString(): String = "TypeAliexpressShowAllClickItem(targetUrl=$targetUrl)"
}

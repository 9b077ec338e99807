/*
 * Gson model of a promo click with an optional position and target URL, each null unless set.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class TypeAliexpressPromoClickItem(
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("target_url")
    val targetUrl: String? = null
) {

    /**
     * Absent values print literally, e.g. position=3, targetUrl=null.
     */
    override fun toString(): String = "TypeAliexpressPromoClickItem(position=$position, targetUrl=$targetUrl)"
}

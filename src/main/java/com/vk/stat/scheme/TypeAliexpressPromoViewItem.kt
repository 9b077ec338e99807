/*
 * Gson model of a promo view holding an optional Int position and Long ownerId, both null by
 * default.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class TypeAliexpressPromoViewItem(
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("owner_id")
    val ownerId: Long? = null
) {

    override fun toString(): String = "TypeAliexpressPromoViewItem(position=$position, ownerId=$ownerId)"
}

/*
 * Gson-mapped pair of a background id and an optional background owner id.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class PosterInfo(
    @SerializedName("background_id")
    var backgroundId: Int,
    @SerializedName("background_owner_id")
    var backgroundOwnerId: Long? = null
)

package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * backgroundId must always be set, while the background owner id may stay null.
 */
data class PosterInfo(
    @JsonKey("background_id")
    var backgroundId: Int,
    @JsonKey("background_owner_id")
    var backgroundOwnerId: Long? = null
)

package com.vk.stat.scheme

import serialization.JsonKey

/**
 * backgroundId must always be set, while the background owner id may stay null.
 */
data class PosterInfo(
    @JsonKey("background_id")
    var backgroundId: Int,
    @JsonKey("background_owner_id")
    var backgroundOwnerId: Long? = null
)

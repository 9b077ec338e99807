package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as b_2

/**
 * trackCode is required and typed TrackCode, not a plain String.
 */
data class TypeGeoDiscoveryEventClickItem(
    @b_2("track_code") val trackCode: TrackCode
)

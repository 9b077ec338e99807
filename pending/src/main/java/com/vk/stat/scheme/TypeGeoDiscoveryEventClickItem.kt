package com.vk.stat.scheme

import K5.b_2

/**
 * trackCode is required and typed TrackCode, not a plain String.
 */
data class TypeGeoDiscoveryEventClickItem(
    @b_2("track_code") val trackCode: TrackCode
)

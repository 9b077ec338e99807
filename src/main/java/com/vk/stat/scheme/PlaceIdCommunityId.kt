package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are non-null and have no default, so each must be supplied.
 */
data class PlaceIdCommunityId(
    @b_2("bbox") val bbox: TypeGeoDiscoveryBbox,
    @b_2("zoom_level") val zoomLevel: Int,
    @b_2("location") val location: TypeGeoDiscoveryPoint
)

/*
 * Gson-mapped record joining a bbox, an integer zoom_level and a location point for JSON.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class PlaceIdCommunityId(
    @SerializedName("bbox") val bbox: TypeGeoDiscoveryBbox,
    @SerializedName("zoom_level") val zoomLevel: Int,
    @SerializedName("location") val location: TypeGeoDiscoveryPoint
)

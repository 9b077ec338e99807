/*
 * Gson-mapped geo-discovery event click that carries only a required track_code.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class TypeGeoDiscoveryEventClickItem(
    @SerializedName("track_code") val trackCode: TrackCode
)

/*
 * Gson-mapped marketplace search view with a required track_code and a nullable section_id.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class TypeMarketplaceSearchViewItem(
    @SerializedName("track_code") val trackCode: String,
    @SerializedName("section_id") val sectionId: String?
)

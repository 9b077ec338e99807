package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as b_2

/**
 * sectionId may be null, but with no default it must still be passed.
 */
data class TypeMarketplaceSearchViewItem(
    @b_2("track_code") val trackCode: String,
    @b_2("section_id") val sectionId: String?
)

/*
 * Describes a banner placed in a slot, with its display texts, icon, tracking link and whether it
 * may be closed.
 */
package com.vk.superapp.api.dto.app

data class PortletBanner(
    val slotId: Int,
    val bannerId: Int,
    val bannerData: BannerData,
) {
    data class BannerData(
        val title: String,
        val description: String,
        val advertisingLabel: String?,
        val ctaText: String?,
        val allowClose: Boolean,
        val iconLink: String,
        val trackingLink: String
    )
}

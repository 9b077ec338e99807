/*
 * Turns portlet items into PortletBanner objects by copying each item's banner fields into
 * BannerData. Items with no banner are dropped, so the output can be shorter than the input but
 * keeps its order.
 */
package com.vk.superapp.api.contract

import appsdto.AppsPortletItemDto
import com.vk.superapp.api.dto.app.PortletBanner
import com.vk.superapp.api.dto.app.PortletBanner.BannerData

internal class AppItemsListMapper(private val app: DefaultSuperappApi.App) : (List<AppsPortletItemDto>) -> List<PortletBanner> {
    override fun invoke(items: List<AppsPortletItemDto>): List<PortletBanner> {
        app.mapper.value
        val result = ArrayList<PortletBanner>()
        for (item in items) {
            val banner = item.banner
            val tmp = if (banner == null) {
                null
            } else {
                // Field names differ between the two sides: subtitle fills advertisingLabel,
                // buttonTitle fills ctaText, url fills trackingLink and isHidden fills allowClose.
                val data = BannerData(
                    title = banner.title,
                    advertisingLabel = banner.subtitle,
                    description = banner.description,
                    iconLink = banner.iconUrl,
                    ctaText = banner.buttonTitle,
                    trackingLink = banner.url,
                    allowClose = banner.isHidden
                )
                PortletBanner(item.id, item.appId, data)
            }
            if (tmp != null) result.add(tmp)
        }
        return result
    }
}

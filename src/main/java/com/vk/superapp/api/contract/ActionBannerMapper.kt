/*
 * Maps a banner DTO: a DTO with no title becomes an EmptyActionBanner, and any other DTO goes
 * through AppsActionBannerMapper.toBanner.
 */
package com.vk.superapp.api.contract

import banner.mappers.AppsActionBannerMapper
import bannermodel.EmptyActionBanner
import com.vk.api.generated.apps.dto.AppsActionBannerDto

internal object ActionBannerMapper : (AppsActionBannerDto) -> Any {
    override fun invoke(dto: AppsActionBannerDto): Any {
        return if (dto.title == null) {
            EmptyActionBanner()
        } else {
            AppsActionBannerMapper.toBanner(dto)
        }
    }
}

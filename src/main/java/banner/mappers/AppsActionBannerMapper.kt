/*
 * Maps an action banner DTO to PersonalBannerData. The two backgrounds come from the images of c()
 * by theme, and three personal-discount banner types are translated. Every other field is copied
 * as is.
 */
package banner.mappers

import banner.PersonalBannerData

import com.vk.api.generated.apps.dto.AppsActionBannerDto
import com.vk.api.generated.base.dto.BaseImageDto
import com.vk.superapp.api.dto.personal.BannerType

object AppsActionBannerMapper {
    fun toBanner(dto: AppsActionBannerDto): PersonalBannerData {
        // Only the first image of each theme counts, and a background is null when no image has
        // that theme.
        val photoLight = dto.c().firstOrNull { it.a() == BaseImageDto.ThemeDto.LIGHT }?.b()
        val photoDark = dto.c().firstOrNull { it.a() == BaseImageDto.ThemeDto.DARK }?.b()
        val title = dto.f()
        // Any banner type outside the three listed, null included, gives a null bannerType and
        // does not fail.
        val bannerType = when (dto.a()) {
            AppsActionBannerDto.BannerTypeDto.PERSONAL_DISCOUNT_PERCENT_DISCOUNT -> BannerType.PERCENT_DISCOUNT
            AppsActionBannerDto.BannerTypeDto.PERSONAL_DISCOUNT_FREE_VOTES -> BannerType.FREE_VOTES
            AppsActionBannerDto.BannerTypeDto.PERSONAL_DISCOUNT_BONUS_VOTES -> BannerType.BONUS_VOTES
            else -> null
        }
        val bannerId = dto.b()
        val bannerName = dto.e()
        val actionType = dto.d()
        return PersonalBannerData(
            backgroundDark = photoDark,
            backgroundLight = photoLight,
            title = title,
            bannerType = bannerType,
            bannerId = bannerId,
            type = bannerName,
            action = actionType
        )
    }
}

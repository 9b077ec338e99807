package banner

import com.vk.superapp.api.dto.personal.BannerType

/** A mini app's personal-discount banner in its action menu, as AppsActionBannerMapper reads it from the reply. */
data class PersonalBannerData(
    val backgroundDark: String?,
    val backgroundLight: String?,
    val title: String?,
    val bannerType: BannerType?,
    val bannerId: Int,
    val type: String?,
    val action: String?,
    val subtitle: String? = null,
    val infoUrl: String? = null,
    val infoMessage: String? = null,
)

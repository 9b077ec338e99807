package banner

import banners.BannerDensities

/**
 * The one banner shown in the library: an image per form factor with its texts and colours.
 */
data class BannerData(
    val mobile: BannerDensities?,
    val tablet: BannerDensities?,
    val tv: BannerDensities?,
    val shared: BannerDensities?,
    val planActiveTab: Int,
    val gradientColor1: String?,
    val gradientColor2: String?,
    val header: String?,
    val subheader: String?,
    val action: String?
)

package banners

/**
 * One image URL per Android density bucket.
 */
interface BannerDensities {
    val mdpi: String
    val hdpi: String
    val xhdpi: String
    val xxhdpi: String
}

/*
 * A suspending contract that loads optional banner data for a token.
 */
package promocode

import banner.BannerData

interface BannerRemoteDataSet {
    suspend fun getBanners(token: String): BannerData?
}

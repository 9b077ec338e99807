package promocode

import banner.BannerData
import games.my.cloud.remotedata.CloudApi

internal class BannerRemoteDataSetImpl(
    private val cloudApi: CloudApi
) : BannerRemoteDataSet {

    override suspend fun getBanners(token: String): BannerData? {
        // Only the first banner with params.forAndroid 1 is used, and the result is null if none
        // matches. A null settingsAndroid leaves every field null, and a missing planActiveTab becomes
        // 1.
        return cloudApi.getBanners(token)
            .firstOrNull { it.params.forAndroid == 1 }
            ?.let { remoteData ->
                with(remoteData.settingsAndroid) {
                    BannerData(
                        mobile = this?.mobileBanner,
                        tablet = this?.tabletBanner,
                        tv = this?.tvBanner,
                        shared = this?.sharedBanner,
                        remoteData.params.planActiveTab ?: 1,
                        this?.gradientColor1,
                        this?.gradientColor2,
                        this?.header,
                        this?.subheader,
                        this?.actionString
                    )
                }
            }
    }
}

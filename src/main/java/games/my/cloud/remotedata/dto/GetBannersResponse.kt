/*
 * Response body holding a required list of BannerRemote entries under the key bannerList.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetBannersResponse(
    @Json val bannerList: List<BannerRemote>
)

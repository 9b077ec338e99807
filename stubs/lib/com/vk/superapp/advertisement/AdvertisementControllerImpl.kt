package com.vk.superapp.advertisement

import android.content.Context
import com.vk.superapp.advertisement.portlet.PortletStickyBannerFeature
import com.vk.superapp.api.dto.ad.AdUserData
import com.vk.superapp.api.dto.ad.AdvertisementType
import com.vk.superapp.api.dto.app.WebAdConfig
import com.vk.superapp.bridges.advertisement.AdvertisementAnalytics
import com.vk.superapp.bridges.advertisement.AdvertisementController
import org.json.JSONObject

/**
 * Stand-in of the kit's advertising module's controller over the ad network (neither is part of
 * the app): the network has no ad to give, so a check finds no ad ready, an ad to show is
 * answered "no ad", and no banner is ever shown.
 */
class AdvertisementControllerImpl(
    private val advertisementContext: AdvertisementController.AdvertisementContext,
    portletStickyBanner: PortletStickyBannerFeature?,
    advertisementFeatures: AdsFeatures
) {
    class AdsFeatures(val nativeAdFeaturesEnabled: Boolean, val bannerFeaturesEnabled: Boolean, val stickyBannerFeaturesEnabled: Boolean)

    fun setData(data: AdUserData?, config: WebAdConfig?) = Unit

    /** The ad network's sign-in token; there is none. */
    fun loadFacebookToken(context: Context, onToken: (String?) -> Unit) = onToken(null)

    fun onError() = Unit

    fun hasPreloadAd(context: Context, appId: Long, type: AdvertisementType, useWaterfall: Boolean) =
        advertisementContext.advertisementCallback.onPreloadChecked(false)

    fun showNativeAds() = advertisementContext.advertisementCallback.onNoAd()

    fun updateAdConfiguration(context: Context) = Unit

    fun isMobWebEnabledInConfig(): Boolean = false

    fun resumeBannerAd(context: Context) = Unit

    fun pauseBannerAd() = Unit

    fun isBannerAutoUpdateStarted(): Boolean = false

    fun close() = Unit

    fun hideBanner() = Unit

    fun release() = Unit

    /** The shown banner's details: none. */
    fun getBasicBannerAdInfo(): JSONObject = JSONObject()

    fun getAnalytics(): AdvertisementAnalytics? = null
}

/*
 * Serves the ad bridge methods a web app calls: it checks each JSON request and answers through
 * JsVkBrowserCoreBridge with success or a VkAppsErrors code. One AdvertisementControllerImpl does
 * the ad work. It is built while this object is constructed and is null if that throws, so every
 * use goes through a safe call. The CHECK_NATIVE_ADS success comes from AdvertisementCallbackImpl,
 * not from checkNativeAds. Banner hiding clears the bridge view settings' isEnabled, which
 * getBannerAdInfo later reports. After release clears bridgeHolder, the analytics callbacks find
 * no holder and track nothing.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import ads.optUseWaterfall
import app.bridge.BridgeComponentHolder
import com.vk.superapp.advertisement.AdvertisementControllerImpl
import com.vk.superapp.advertisement.portlet.PortletStickyBannerFeature
import com.vk.superapp.advertisement.utils.LinksDelegate
import com.vk.superapp.api.dto.ad.AdUserData
import com.vk.superapp.api.dto.ad.AdvertisementType
import com.vk.superapp.api.dto.app.WebAdConfig
import com.vk.superapp.bridges.AdBridge
import com.vk.superapp.bridges.advertisement.AdvertisementController
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.bridges.js.features.mobweb.MobWebAdInjectionDelegate
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.navigation.VkBridgeAnalytics
import org.json.JSONObject
import bridges.SuperappBridges

internal class JsAdsDelegateOld(
    var bridgeHolder: BridgeComponentHolder?,
    val bridge: JsVkBrowserCoreBridge,
) {
    private val isMobWebAdsEnabled = lazy { false }
    /**
     * Built on first access and given the bridge plus a MobWebAdInjectionCallback that wraps this
     * delegate.
     */
    private val mobWebAdInjectionDelegate: MobWebAdInjectionDelegate by lazy {
        MobWebAdInjectionDelegate(bridge, MobWebAdInjectionCallback(this))
    }
    /**
     * Evaluates to false, so the controller gets bannerFeaturesEnabled false and hideBannerAd
     * never fails a pending SHOW_BANNER_AD request.
     */
    private val isBannerAdAllowed = lazy { false }
    /**
     * Evaluates to false, so no PortletStickyBannerFeature is built and sticky-banner features are
     * off.
     */
    private val isStickyBannerEnabled = lazy { false }
    /**
     * Built during construction, so isBannerAdAllowed and isStickyBannerEnabled must stay declared
     * above this line. Placed below it, their Lazy fields would still be null when
     * createAdvertisementController reads them, and the read would throw.
     */
    internal val advertisementController = createAdvertisementController()

    /**
     * When false, showNativeAds answers INACTIVE_SCREEN instead of showing an ad.
     */
    var isScreenActive = true

    /** The screen the ads show on, under the name the ad actions read. */
    val callback: BridgeComponentHolder? get() = bridgeHolder

    fun showNativeAds(strJSON: String) {
        val type = JsApiMethodType.SHOW_NATIVE_ADS
        // A refused method returns here, and this method sends nothing further.
        if (!bridge.isMethodAllowed(type, strJSON)) {
            return
        }
        if (!isScreenActive) {
            bridge.sendError(
                type,
                VkAppsErrors.Client.INACTIVE_SCREEN
            )
            return
        }
        // Any exception thrown in this block, such as JSONObject rejecting malformed text, becomes
        // INVALID_PARAMS. return@runCatching leaves the block without a failure, so a missing key
        // yields only MISSING_PARAMS. For example, "{}" gives MISSING_PARAMS and "oops" gives
        // INVALID_PARAMS.
        runCatching {
            val nativeAdData = JSONObject(strJSON)

            if (!nativeAdData.has(KEY_AD_FORMAT)) {
                bridge.sendError(
                    type,
                    VkAppsErrors.Client.MISSING_PARAMS
                )
                return@runCatching
            }

            val adFormat = AdvertisementType.fromValue(nativeAdData.getString(KEY_AD_FORMAT))
            val useWaterfall = nativeAdData.optUseWaterfall()

            // Posts the show to the main thread with the current context; this method sends no
            // success itself.
            ThreadUtils.runOnMainThread(ShowNativeAdsAction(bridge.currentContext, this, adFormat, useWaterfall))
        }.onFailure {
            bridge.sendError(
                type,
                VkAppsErrors.Client.INVALID_PARAMS
            )
        }
    }

    fun checkNativeAds(strJSON: String) {
        val jsMethodType = JsApiMethodType.CHECK_NATIVE_ADS
        if (!bridge.isMethodAllowed(jsMethodType, strJSON)) {
            return
        }
        runCatching {
            val nativeAdData = JSONObject(strJSON)

            if (!nativeAdData.has(KEY_AD_FORMAT)) {
                bridge.sendError(
                    jsMethodType,
                    VkAppsErrors.Client.MISSING_PARAMS
                )
                return@runCatching
            }

            val adFormat = AdvertisementType.fromValue(nativeAdData.getString(KEY_AD_FORMAT))

            val useWaterfall = nativeAdData.optUseWaterfall()
            val context = bridge.context
            val elapsedTime = bridgeHolder?.elapsedTime
            // The local copy lets the null check below smart-cast the property.
            val advertisementController = advertisementController
            // No success is sent here: the CHECK_NATIVE_ADS answer comes from
            // AdvertisementCallbackImpl.onPreloadChecked, which was handed to the controller at
            // construction. A missing context, elapsedTime or controller gives UNKNOWN_ERROR.
            if (context != null && elapsedTime != null && advertisementController != null) {
                advertisementController.hasPreloadAd(context, elapsedTime, adFormat, useWaterfall)
            } else {
                bridge.sendError(
                    jsMethodType,
                    VkAppsErrors.Client.UNKNOWN_ERROR
                )
            }
        }.onFailure {
            bridge.sendError(
                jsMethodType,
                VkAppsErrors.Client.INVALID_PARAMS
            )
        }
    }

    fun setupAds(
        data: AdUserData?,
        nativeFormats: List<AdvertisementType>?,
        config: WebAdConfig?
    ) {
        // Data and config are stored before the context check, so they reach the controller even
        // when the bridge has no context.
        advertisementController?.setData(data, config)
        val context = bridge.context ?: return

        advertisementController?.loadFacebookToken(context) { _ ->
            val elapsedTime = bridgeHolder?.elapsedTime ?: return@loadFacebookToken
            val formats = nativeFormats ?: return@loadFacebookToken
            for (format in formats) {
                advertisementController?.onError()
            }
        }
    }

    fun updateAdConfig() {
        val application = bridgeHolder?.application ?: return
        val visibility = application.visibility
        // Refreshes only when application.visibility equals 0 and the bridge view's settings
        // report enabled. A null view or null settings counts as not enabled.
        if (visibility == 0 && bridgeHolder?.bridgeView?.settings?.isEnabled == true) {
            val context = bridge.context ?: return
            advertisementController?.updateAdConfiguration(context)
        }
    }

    fun checkMobWebEnabled() {
        val application = bridgeHolder?.application ?: return

        // The config is consulted unless mob web is disabled without being forced. For example, a
        // disabled but forced app still reaches the config.
        if (application.isMobWebDisabled() && !application.isMobWebForced()) {
            //do nothing
        } else {
            advertisementController?.isMobWebEnabledInConfig()
        }
    }

    fun resumeBannerAd(context: Context) {
        advertisementController?.resumeBannerAd(context)
    }

    fun pauseBannerAd() {
        advertisementController?.pauseBannerAd()
    }

    fun hideBannerAd(jsonString: String) {
        val type = JsApiMethodType.HIDE_BANNER_AD
        if (!bridge.isMethodAllowed(type, jsonString)) return
        val context = bridge.context
        val hasBridgeView = bridgeHolder?.bridgeView != null
        // Without a context, a bridge view or a controller, the request fails with UNKNOWN_ERROR.
        if (context == null || !hasBridgeView || advertisementController == null) {
            bridge.sendError(type, VkAppsErrors.Client.UNKNOWN_ERROR)
            return
        }

        // Only an explicit false counts as already hidden. Null settings skip this branch, so the
        // banner is hidden anyway.
        val isBannerShown = bridgeHolder?.bridgeView?.settings?.isEnabled
        if (isBannerShown != null && !isBannerShown) {
            // An already hidden banner still has its auto-update stopped before the hide request
            // fails.
            if (advertisementController.isBannerAutoUpdateStarted()) {
                advertisementController.close()
            }
            if (isBannerAdAllowed.value) {
                val showType = JsApiMethodType.SHOW_BANNER_AD
                // A SHOW_BANNER_AD still waiting for its answer is failed with the show error, and
                // then the controller is closed.
                if (bridge.hasPendingRequest(showType)) {
                    bridge.sendErrorJson(
                        showType,
                        VkAppsErrors.Client.CUSTOM_ERROR
                            .toJSON(message = context.getString(R.string.vk_bridge_ad_failed_show_banner))
                    )
                    advertisementController.close()
                }
            }
            bridge.sendErrorJson(
                type,
                VkAppsErrors.Client.CUSTOM_ERROR
                    .toJSON(message = context.getString(R.string.vk_bridge_ad_failed_hide_banner))
            )
            return
        }

        // isEnabled is cleared before the success is sent, so a later hide reaches the
        // already-hidden branch. The success carries result true.
        ThreadUtils.runOnMainThread {
            advertisementController.hideBanner()
            bridgeHolder?.bridgeView?.settings?.isEnabled = false
            sendBannerAnalytics(VkBridgeAnalytics.BannerAdEvent.HIDE_BY_BRIDGE)
            bridge.sendSuccess(type, getBannerAdInfo(result = true))
        }
    }

    fun release() {
        // Cleared first, so the snapshot callbacks and the callback getter find no holder from
        // here on.
        bridgeHolder = null
        advertisementController?.release()
        (SuperappBridges.getAdBridge() as AdBridge).provideAdvertisement()
    }

    private fun createAdvertisementController(): AdvertisementControllerImpl? {
        val isStickyBannerEnabledValue = isStickyBannerEnabled.value

        // The outer runCatching turns a failing controller constructor into null. The inner one
        // keeps a failing sticky banner from sinking the whole controller and leaves
        // portletStickyBanner null instead.
        return runCatching {
            AdvertisementControllerImpl(
                AdvertisementController.AdvertisementContext(
                    AdvertisementCallbackImpl(),
                    BannerCallbackImpl(),
                    MobWebCallbackImpl()
                ),
                portletStickyBanner = if (isStickyBannerEnabled.value) {
                    runCatching {
                        PortletStickyBannerFeature(createLinksDelegate())
                    }.getOrNull()
                } else {
                    null
                },
                advertisementFeatures = AdvertisementControllerImpl.AdsFeatures(
                    nativeAdFeaturesEnabled = false,
                    bannerFeaturesEnabled = isBannerAdAllowed.value,
                    stickyBannerFeaturesEnabled = isStickyBannerEnabledValue
                )
            )
        }.getOrNull()
    }

    private fun createLinksDelegate(): LinksDelegate = PortletAdsLinksDelegate()

    fun getBannerAdInfo(
        result: Boolean? = null,
        getResultFromSettings: Boolean = false
    ): JSONObject {
        // A result argument wins over getResultFromSettings. For example, result = true gives
        // "result": true whatever the settings say, while getResultFromSettings with null settings
        // gives false. No controller or no basic info gives an empty JSONObject.
        return advertisementController?.getBasicBannerAdInfo()?.let { json ->
            when {
                result != null -> {
                    // put returns the same JSONObject, so this branch yields the filled-in info.
                    json.put(KEY_RESULT, result)
                }

                getResultFromSettings -> {
                    json.put(KEY_RESULT, bridgeHolder?.bridgeView?.settings?.isEnabled == true)
                }

                else -> json
            }
        } ?: JSONObject()
    }

    internal fun sendBannerAnalytics(event: VkBridgeAnalytics.BannerAdEvent) {
        // TAPPED_BY_USER, the two hide events and every other event take separate branches. With
        // isStickyBannerEnabled false, hide events take the second pair of calls.
        when (event) {
            VkBridgeAnalytics.BannerAdEvent.TAPPED_BY_USER -> {
                advertisementController?.getAnalytics()
            }

            VkBridgeAnalytics.BannerAdEvent.HIDE_BY_BRIDGE,
            VkBridgeAnalytics.BannerAdEvent.HIDE_BY_USER -> {
                if (isStickyBannerEnabled.value) {
                    // The callbacks are built but not handed over to the analytics object.
                    AnalyticsSnapshotCallback(this, event, true)
                    AnalyticsSnapshotOnlyCallback(this, event, true)
                    advertisementController?.getAnalytics()
                } else {
                    advertisementController?.getAnalytics()
                    advertisementController?.getAnalytics()
                }
            }

            else -> {
                if (!isStickyBannerEnabled.value) {
                    advertisementController?.getAnalytics()
                }
                advertisementController?.getAnalytics()
            }
        }
    }

    /** Hears the ad network's answers and tells the page. */
    inner class AdvertisementCallbackImpl : AdvertisementController.AdvertisementCallback {
        override fun onPreloadChecked(hasAd: Boolean) {
            // Answers CHECK_NATIVE_ADS with {"result": hasAd}; this is where checkNativeAds gets
            // its success.
            bridge.sendSuccess(JsApiMethodType.CHECK_NATIVE_ADS, JSONObject().put(KEY_RESULT, hasAd))
        }

        override fun onNoAd() {
            // Fails SHOW_NATIVE_ADS with CUSTOM_ERROR and the NO_AD text.
            bridge.sendError(JsApiMethodType.SHOW_NATIVE_ADS, VkAppsErrors.Client.CUSTOM_ERROR, NO_AD)
        }
    }

    inner class BannerCallbackImpl : AdvertisementController.BannerCallback

    inner class MobWebCallbackImpl : AdvertisementController.MobWebCallback

    /** The sticky banner's link opener; the banner is off here, so it has no links to open. */
    inner class PortletAdsLinksDelegate : LinksDelegate

    companion object {
        private const val NO_AD = "No ad to show"
        /**
         * Required by both showNativeAds and checkNativeAds; if it is absent, they answer
         * MISSING_PARAMS.
         */
        private const val KEY_AD_FORMAT = "ad_format"
        /**
         * The key under which a boolean outcome is sent to the page.
         */
        private const val KEY_RESULT = "result"
    }
}

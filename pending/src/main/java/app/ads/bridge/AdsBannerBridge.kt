/*
 * Declares an ads bridge that merges JsBridge with PresenterAwareBridge, re-annotates the
 * inherited banner and native ad handlers so a WebView can call them from JavaScript, and adds
 * context binding and ad user data handling on top. Every re-declared handler forwards its raw
 * params string to JsBridge's own body, so the behaviour lives there. The companion supplies a
 * ready DEFAULT instance for callers that need a bridge without real ad handling.
 */
package app.ads.bridge

import android.content.Context
import android.webkit.JavascriptInterface
import ads.AdConfig
import ads.AdState
import ads.HourTariff
import ads.ScriptBuilder
import ads.WebRequestQueue
import com.vk.superapp.api.dto.ad.AdUserData
import com.vk.superapp.base.js.bridge.e_2
import com.vk.superapp.base.js.bridge.PresenterAwareBridge
import com.vk.superapp.browser.internal.delegates.presenters.VkUiPresenter

interface AdsBannerBridge : JsBridge, PresenterAwareBridge {

    companion object AdsBannerBridgeDefaults {

        // Implementation that ignores every call.
        val DEFAULT: AdsBannerBridge =
            object : AdsBannerBridge {
                override fun attachPresenter(presenter: VkUiPresenter) {

                }

                override fun subscribeBannerAds(subscriber: e_2<HourTariff>) = Unit

                override fun subscribeNativeAds(subscriber: e_2<WebRequestQueue>) = Unit

                override fun subscribeAdEvents(subscriber: e_2<AdConfig>) = Unit

                override fun subscribeAdStates(subscriber: e_2<AdState>) = Unit

                override fun subscribeAdErrors(subscriber: e_2<ScriptBuilder>) = Unit

                override fun handleAdUserData(data: AdUserData) = Unit

                override fun bindContext(context: Context) = Unit
            }
    }

    // Re-declared to expose the inherited handlers through @JavascriptInterface.
    @JavascriptInterface
    override fun VKWebAppCheckBannerAd(params: String) {
        // The qualifier names JsBridge's body explicitly, so the call cannot resolve to another
        // supertype's member of the same name.
        super<JsBridge>.VKWebAppCheckBannerAd(params)
    }

    @JavascriptInterface
    override fun VKWebAppShowBannerAd(params: String) {
        super<JsBridge>.VKWebAppShowBannerAd(params)
    }

    @JavascriptInterface
    override fun VKWebAppHideBannerAd(params: String) {
        super<JsBridge>.VKWebAppHideBannerAd(params)
    }

    @JavascriptInterface
    override fun VKWebAppShowNativeAds(params: String) {
        super<JsBridge>.VKWebAppShowNativeAds(params)
    }

    @JavascriptInterface
    override fun VKWebAppCheckNativeAds(params: String) {
        super<JsBridge>.VKWebAppCheckNativeAds(params)
    }

    @JavascriptInterface
    override fun VKWebAppBannerAdClosedByUser(params: String) {
        super<JsBridge>.VKWebAppBannerAdClosedByUser(params)
    }

    @JavascriptInterface
    override fun VKWebAppBannerAdUpdated(params: String) {
        super<JsBridge>.VKWebAppBannerAdUpdated(params)
    }

    fun bindContext(context: Context)

    fun handleAdUserData(data: AdUserData)
}

/*
 * Checks how one page for app 93 is answered when the network has no ad. Check calls answer false,
 * and a native show fails with "No ad to show". Hiding a banner fails with CUSTOM_ERROR. A show
 * call without ad_format is refused with MISSING_PARAMS.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.app.Application
import com.vk.superapp.core.errors.VkAppsErrors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsAdsTest {

    @Test
    fun withNoAdFromTheNetworkThePageHearsThereIsNone() {
        val page = BridgePage(93)
        // Each call is followed by awaitEvent, because the answer arrives asynchronously.
        page.bridge.VKWebAppCheckNativeAds("""{"ad_format":"reward"}""")
        assertEquals(false, page.awaitEvent("VKWebAppCheckNativeAdsResult").getJSONObject("data").getBoolean("result"))

        page.bridge.VKWebAppShowNativeAds("""{"ad_format":"interstitial"}""")
        val error = page.awaitEvent("VKWebAppShowNativeAdsFailed").getJSONObject("data").getJSONObject("error_data")
        assertEquals("No ad to show", error.getString("error_description"))

        page.bridge.VKWebAppCheckBannerAd("{}")
        assertEquals(false, page.awaitEvent("VKWebAppCheckBannerAdResult").getJSONObject("data").getBoolean("result"))
        page.bridge.VKWebAppHideBannerAd("{}")
        page.awaitEvent("VKWebAppHideBannerAdFailed")
        assertEquals(VkAppsErrors.Client.CUSTOM_ERROR.code, page.lastErrorCode())

        // The same show call without ad_format is refused before any ad is shown, as
        // MISSING_PARAMS.
        page.bridge.VKWebAppShowNativeAds("{}")
        assertEquals(VkAppsErrors.Client.MISSING_PARAMS.code, page.lastErrorCode())
    }
}

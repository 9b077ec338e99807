/*
 * Methods marked for JavaScript access from a WebView, each receiving its arguments as one JSON
 * string. WebView calls such methods on its own background thread, not the main thread, so
 * implementations must hand UI work over themselves.
 */
package vk.webapp.bridge;

import android.webkit.JavascriptInterface;

public interface VkAdsBridge {
    @JavascriptInterface
    void VKWebAppGetAds(String jsonString);

    @JavascriptInterface
    void VKWebAppCheckNativeAds(String jsonString);

    @JavascriptInterface
    void VKWebAppShowNativeAds(String jsonString);

    @JavascriptInterface
    void VKWebAppShowBannerAd(String jsonString);

    @JavascriptInterface
    void VKWebAppHideBannerAd(String jsonString);

    @JavascriptInterface
    void VKWebAppCheckBannerAd(String jsonString);

    @JavascriptInterface
    void VKWebAppMobWebAdInitialized(String jsonString);

    @JavascriptInterface
    void VKWebAppMobWebAdAction(String jsonString);

    @JavascriptInterface
    void VKWebAppMobWebAdLoaded(String jsonString);
}

/*
 * Contract for a browser host built around one WebView. It covers lifecycle calls, page loading
 * and back navigation, and the JS bridge's events and methods with their success and error
 * replies. It also covers activity results, ads, swipe handling, and saving and restoring WebView
 * state.
 */
package com.vk.superapp.browser.internal.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.vk.superapp.api.dto.ad.AdUserData;
import com.vk.superapp.api.dto.ad.AdvertisementType;
import com.vk.superapp.api.dto.app.WebAdConfig;
import com.vk.superapp.base.js.bridge.JsEventPayload;
import com.vk.superapp.base.js.bridge.JsResponse;
import com.vk.superapp.browser.internal.bridges.JsApiEvent;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.browser.ui.BrowserLayoutListener;
import com.vk.superapp.browser.internal.bridges.js.AddToFavoritesEvent;
import com.vk.superapp.core.errors.VkAppsErrors;
import com.vk.superapp.js.bridge.events.EventNames;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import kotlin.Pair;

import state.WebViewState;

public interface AppsErrorReporter {
    void attachContext(Context context);

    void onStart();

    void onResume();

    void pause();

    void resetState();

    void destroy();

    void finish();

    /**
     * Besides the URL it takes a force-reload flag and extra request headers.
     */
    void loadUrl(String url, boolean forceReload, Map<String, String> headers);

    void reload();

    void hideProgress();

    boolean isLoaded();

    boolean isActive();

    String getUrl();

    String getAppId();

    void setUrl(String url);

    /**
     * Receives the container FrameLayout, the saved-instance Bundle and a layout listener, and
     * returns the WebView.
     */
    WebView createWebView(FrameLayout fl, Bundle savedInstanceState,
                          BrowserLayoutListener delegate);

    boolean canGoBack();

    void goBack();

    void dispatchEvent(EventNames event, JsEventPayload response);

    void subscribe(EventNames event, JsResponse response);

    void dispatchMethod(JsApiMethodType type, String id, JSONObject args);

    String getEventScript(EventNames event);

    void setFavoritesBridge(AddToFavoritesEvent bridge);

    boolean handlesRequest(int requestCode);

    /**
     * Gets a boolean success flag rather than a raw result code, together with the result Intent.
     */
    void handleActivityResult(int requestCode, boolean success, Intent data);

    /**
     * The extra payload is a single key and value pair, not a JSON object.
     */
    void sendMethodError(JsApiMethodType type, VkAppsErrors.Client httpError,
                         Pair<String, ? extends Object> payload);

    void sendJsEvent(JsApiEvent type, JSONObject payload);

    void dispatchJsEvent(JsApiEvent type, JSONObject payload);

    void handleMethod(JsApiMethodType type, JSONObject args);

    void sendMethodSuccess(JsApiMethodType type, String requestId, JSONObject response);

    void reportMethodThrowable(JsApiMethodType type, Throwable th);

    void showAd();

    /**
     * Returns a boolean as well as taking the new swipe setting.
     */
    boolean setSwipeEnabled(boolean swipeEnabled);

    void loadAds(AdUserData adsUserData, List<? extends AdvertisementType> adsPlacementTypes,
                 WebAdConfig config);

    void openIntent(final Intent intent, boolean isAdResult);

    void restoreState(Bundle webViewBundle);

    /**
     * Returns the WebViewState contract, the same type AppCacheEntry implements.
     */
    WebViewState getState();
}

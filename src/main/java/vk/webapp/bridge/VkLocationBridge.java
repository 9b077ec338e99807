/*
 * Methods exposed to WebView JavaScript, each given one JSON string argument; only the geodata
 * permission method declares JSONException.
 */
package vk.webapp.bridge;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

public interface VkLocationBridge {
    @JavascriptInterface
    void VKWebAppGetGeodata(String jsonString);

    @JavascriptInterface
    void VKWebAppGetGeodataPermission(String jsonString) throws JSONException;

    @JavascriptInterface
    void VKWebAppAllowLocationPermission(String jsonString);

    @JavascriptInterface
    void VKWebAppSetLocation(String jsonString);
}

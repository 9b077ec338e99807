/*
 * JavaScript-callable methods, each receiving one JSON string; the two storage methods declare
 * JSONException, so their implementations may throw it while handling JSON.
 */
package vk.webapp.bridge;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

public interface VkUserDataBridge {
    @JavascriptInterface
    void VKWebAppGetEmail(String jsonString);

    @JavascriptInterface
    void VKWebAppGetPhoneNumber(String jsonString);

    @JavascriptInterface
    void VKWebAppGetUserInfo(String jsonString);

    @JavascriptInterface
    void VKWebAppStorageGet(String jsonString) throws JSONException;

    @JavascriptInterface
    void VKWebAppStorageSet(String jsonString) throws JSONException;
}

/*
 * JavaScript-callable methods, each taking one JSON string; two of them declare JSONException, so
 * their implementations may throw it.
 */
package vk.webapp.bridge;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

public interface VkCallBridge {
    @JavascriptInterface
    void VKWebAppCallStart(String jsonString);

    @JavascriptInterface
    void VKWebAppCallGetStatus(String jsonString) throws JSONException;

    @JavascriptInterface
    void VKWebAppCallJoin(String jsonString) throws JSONException;
}

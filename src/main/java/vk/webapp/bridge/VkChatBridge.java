/*
 * Single JavaScript-callable method given a JSON string; it may throw JSONException.
 */
package vk.webapp.bridge;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

public interface VkChatBridge {
    @JavascriptInterface
    void VKWebAppAddToChat(String jsonString) throws JSONException;
}

/*
 * Single JavaScript-callable method receiving its request as a JSON string.
 */
package vk.webapp.bridge;

import android.webkit.JavascriptInterface;

public interface VkPaymentBridge {
    @JavascriptInterface
    void VKWebAppIsNativePaymentEnabled(String jsonString);
}

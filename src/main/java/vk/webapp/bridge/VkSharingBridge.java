/*
 * Methods exposed to WebView JavaScript for sharing, opening links, packages, contacts or a code
 * reader, and showing images or a QR code. Each takes one JSON string and declares no checked
 * exception.
 */
package vk.webapp.bridge;

import android.webkit.JavascriptInterface;

public interface VkSharingBridge {
    @JavascriptInterface
    void VKWebAppShare(String jsonString);

    @JavascriptInterface
    void VKWebAppOpenCodeReader(String jsonString);

    @JavascriptInterface
    void VKWebAppOpenContacts(String jsonString);

    @JavascriptInterface
    void VKWebAppOpenExternalLink(String jsonString);

    @JavascriptInterface
    void VKWebAppOpenPackage(String jsonString);

    @JavascriptInterface
    void VKWebAppShowImages(String jsonString);

    @JavascriptInterface
    void VKWebAppShowQR(String jsonString);
}

/*
 * Ties a cached WebView to a policy and releases it once. For a Reusable policy, recycle detaches
 * the view from its parent; for any other policy it destroys the view. The constructor also
 * registers the entry as the cache's recycler when no page has loaded.
 */
package com.vk.superapp.browser.internal.cache;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import kotlin.text.StringsKt;

import policy.WebViewPolicy;

import state.WebViewState;

public final class AppCacheEntry implements WebViewState, AppCache.Recycler {
    public final AppCache cache;
    public final WebViewPolicy type;
    public boolean recycled;
    public boolean destroyed;

    public AppCacheEntry(AppCache cache, WebViewPolicy type) {
        // cache is assigned before the hasLoadedUrl check below, which reads it.
        this.cache = cache;
        this.type = type;
        // Only an entry without a loaded page registers itself as the cache's recycler
        if (!hasLoadedUrl()) {
            cache.setRecycler(this);
        }
    }

    /**
     * A null URL counts as not loaded; a non-null URL is checked further by StringsKt.isBlank.
     */
    public final boolean hasLoadedUrl() {
        String lastLoadedUrl = cache.getLastLoadedUrl();

        return lastLoadedUrl != null && !StringsKt.isBlank(lastLoadedUrl);
    }

    public final void recycle() {
        if (recycled) {
            return;
        }
        // The flag is set before any work, so a second call returns at once even if the first
        // threw partway.
        recycled = true;

        if (type instanceof WebViewPolicy.Reusable) {
            View webView = cache.getWebView();
            if (webView != null) {
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
            }
        } else {
            WebView webView = cache.getWebView();
            if (webView != null) {
                webView.destroy();
            }
        }
    }
}

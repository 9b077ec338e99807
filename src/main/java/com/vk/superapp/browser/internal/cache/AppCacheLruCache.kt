/*
 * Evicts or replaces cached app pages and tears down each old WebView on the main thread. When an
 * entry is removed or evicted, so that newValue is null, the teardown goes into a runnable. That
 * runnable also cancels the manager's delayed removal message for the id. It runs at once, or
 * waits in pendingRemovals for release to run it. When an entry is replaced, the old WebView is
 * destroyed only if the new entry holds a different one.
 */
package com.vk.superapp.browser.internal.cache

import android.webkit.WebViewClient
import androidx.collection.LruCache
import com.vk.superapp.core.utils.ThreadUtils

/**
 * The capacity of 2 counts entries, because sizeOf is not overridden.
 */
internal class AppCacheLruCache(
    private val removalListener: AppsCacheInMemoryManager.RemovalListener
) : LruCache<Long, AppCache>(2) {

    /**
     * LruCache passes a non-null newValue only when put replaces the value already stored under
     * the same key.
     */
    override fun entryRemoved(evicted: Boolean, key: Long, oldValue: AppCache, newValue: AppCache?) {
        val appId: Long = key
        val app: AppCache = oldValue
        if (newValue == null) {
            val manager = removalListener.manager
            val runnable: () -> Unit = {
                val removedEntry = app
                val jsInterfaceName = removedEntry.js.interfaceName
                removedEntry.webView?.let { webView ->
                    ThreadUtils.runOnMainThread {
                        webView.apply {
                            removeJavascriptInterface(jsInterfaceName)
                            clearCache(true)
                            webViewClient = WebViewClient()
                            webChromeClient = null
                            destroy()
                        }
                    }
                }
                manager.handler.removeMessages(0, manager.token(appId))
            }

            var isLocked = manager.lockCounts[appId] ?: 0 > 0

            // пока приложение используется, удаление откладывается до release
            if (isLocked) {
                manager.pendingRemovals.getOrPut(appId) { mutableSetOf() }.add(runnable)
            } else {
                runnable()
            }
        } else {
            val newEntryWebView = newValue.webView
            app.webView?.let { webView ->
                val jsInterfaceName = app.js.interfaceName
                // Identity check: putting an entry again with the same WebView must not destroy a
                // view the new entry still uses.
                if (webView !== newEntryWebView) {
                    ThreadUtils.runOnMainThread {
                        webView.apply {
                            removeJavascriptInterface(jsInterfaceName)
                            clearCache(true)
                            webViewClient = WebViewClient()
                            webChromeClient = null
                            destroy()
                        }
                    }
                }
            }
        }
    }
}

package com.vk.superapp.browser.internal.bridges

import android.webkit.WebView
import org.json.JSONObject

/**
 * The JS bridge of a mini app's page: the web view it talks to, null once the page is gone.
 */
abstract class BaseWebBridge {
    abstract fun getWebView(): WebView?

    companion object {
        /** The reply of a call that just succeeded. */
        @JvmStatic
        fun createSuccessResult(): JSONObject = JSONObject().put("result", true)
    }
}

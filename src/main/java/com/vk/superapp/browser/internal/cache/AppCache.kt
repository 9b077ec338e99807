package com.vk.superapp.browser.internal.cache

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.nav.StatusNavBarConfig
import com.vk.superapp.browser.internal.bridges.js.JavascriptInterfaceHolder

/**
 * [webView] webView созданная для запущенного приложения
 * [js] JS-интерфейс приложения
 * [lastLoadedUrl] последняя загруженная ссылка
 * [statusNavBarConfig] настройки статус бара и бара навигации для текущего приложения
 * [chromeSettings] полноэкранный view и его callback из [WebChromeClient]
 */
data class AppCache(
    val webView: WebView?,
    val js: JavascriptInterfaceHolder,
    var lastLoadedUrl: String? = null,
    var statusNavBarConfig: StatusNavBarConfig? = null,
    var chromeSettings: ChromeSettings =
        ChromeSettings(),
    var recycler: Recycler? = null,
    var isSwipeToCloseEnabled: Boolean = true,
    var isDevConsoleShowed: Boolean = true,
    var isBannerAdShowed: Boolean = false,
    var fragment: String? = null
) {

    /**
     * The full-screen view and its callback are stored as a pair, and both are null by default.
     */
    data class ChromeSettings(
        val fullScreenView: View? = null,
        val customViewCallback: WebChromeClient.CustomViewCallback? = null
    )

    /**
     * This interface declares no members, so any object can be stored in recycler.
     */
    interface Recycler
}

package com.vk.superapp.browser.internal.utils.webview

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.core.view.isVisible
import bridges.SuperappBridges
import com.vk.superapp.bridges.SuperappUiDesignBridge
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.utils.BaseBrowserWebViewClient
import com.vk.superapp.browser.ui.VkBrowserFragment.VkBrowserFragmentListener
import app.error.ErrorInfo
import app.client.connection.Checks
import app.perf.AppStartInfo

/**
 * The client of a browser screen's page ([com.vk.superapp.browser.ui.VkBrowserView] sets it): once a page
 * is up it tells the bridge the page is ready and shows it, a load error shows the error view, and the
 * links the screen's listener takes are not loaded here. The app-loader branch of the page's finish
 * (a `loading.LoadingView` in place of the page's content, and the view's `scheduleOnLoad`) is left
 * out: the built view has no loader, and nothing says what its `onLoad` does.
 */
internal class BrowserWebViewClient(private val browserListener: VkBrowserFragmentListener) : BaseBrowserWebViewClient() {

    /**
     * When true, the next finished page that is not still loading switches the fragment back to
     * its content.
     */
    private var reloadPending = false

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)

        with(browserListener.fragment) {
            // Stamps the commit time on perfState.
            perfState.cpuTime = AppStartInfo.now()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        if (reloadPending && !browserListener.fragment.getLoadingState().isLoading) {
            reloadPending = false
            browserListener.fragment.showContent()
        }
        browserListener.run {
            fragment.perfState.renderTime = AppStartInfo.now()
            fragment.browserView?.run {
                // notifyOnLoad is read before the bridge is prepared for the new page.
                val isLaunchedUrl = fragment.notifyOnLoad
                bridge.prepareForPage()
                isPageReady = true
                // These steps run only once the UI is ready, and notifyReady comes last, after the
                // debug script is injected or removed.
                if (appBridgeState.isUiReady) {
                    if (isLaunchedUrl) bridge.state.url = currentUrl
                    actionController?.reloadSuggestionIfNeeded()
                    if (isErudaEnabled) {
                        val debugFlag = bridge.state.debugFlag
                        // The element id guard stops repeated page finishes from adding the script
                        // twice. eruda.init runs only when debugFlag is truthy, with the theme
                        // taken from SuperappUiDesignBridge.
                        val toLoad = """
        if (!document.getElementById('eruda_id')) {
            var script = document.createElement('script');
            script.src = 'https://${Checks.defaultDomain}/js/api/eruda.js';
            script.type = 'text/javascript';
            script.id = 'eruda_id';
            script.defer = true;
            script.onload = function() {
                if ($debugFlag) {
                    eruda.init({
                        defaults: {
                            theme: '${if ((SuperappBridges.getUiDesignBridge() as SuperappUiDesignBridge).isDarkTheme) "Dark" else "Light"}'
                        }
                    });
                }
            };
            document.getElementsByTagName('body')[0].appendChild(script);
        }
    """.trimIndent()
                        bridge.evaluateJs(toLoad)
                    } else {
                        // Removes a previously injected console whenever it is disabled.
                        bridge.evaluateJs("""if (document.getElementById('eruda_id')) {
    eruda.destroy();
}""")
                    }
                    bridge.notifyReady()
                }
                if (isErudaEnabled && isPageReady && !appBridgeState.isInteractive) {
                    // While the console is enabled and the app is not yet interactive, the
                    // progress indicator stays visible.
                    loadingView?.run { findViewById<View>(R.id.vk_web_progress)?.isVisible = true }
                }
            }
            // Content is shown only when no error is recorded and no error screen is showing.
            if (fragment.getErrorController().getError() == null && !fragment.getErrorController().isShowing()) {
                fragment.showContent()
            }
            with(fragment.perfState) {
                val appInfo = fragment.appInfo.value

                if (!isSpecialStatus) {
                    // The load counts as complete when served from cache, or when both idleTime
                    // and renderTime are non-zero.
                    val countsAsLoaded = if (appInfo.fromCache || (idleTime != 0L && renderTime != 0L)) true else false
                    // Once hasError is set, later finishes skip this block, so layoutTime is
                    // stamped at most once while it stays set.
                    if (!hasError && countsAsLoaded) {
                        hasError = true
                        statusCode = null
                        errorMessage = null
                        layoutTime = AppStartInfo.now()
                    }
                }
            }
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Load errors reach the listener as ErrorInfo, while HTTP errors below go only to the base
        // class.
        browserListener.onError(ErrorInfo(errorCode, description.orEmpty()))
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        super.shouldOverrideUrlLoading(view, url)

        val context = view?.context

        // Returning true stops WebView from loading the URL. Store links of installed apps are checked
        // first and open the app, so the listener is not asked when one matches.
        if (context != null && !url.isNullOrBlank() &&
            (context.isAppInstalledOverride(url) || browserListener.shouldOverride(url))
        ) {
            return true
        }

        return false
    }

    private fun Context.isAppInstalledOverride(url: String?): Boolean {
        return try {
            val uri: Uri = Uri.parse(url)
            // getQueryParameter throws on opaque URIs, so those are rejected first.
            if (uri.isOpaque) return false

            val appPackageName = uri.getQueryParameter("id")

            val isGoogleStoreVkApp = uri.host == "play.google.com" && uri.path == "/store/apps/details"
            val isMarketVkApp = uri.scheme == "market"

            if ((isGoogleStoreVkApp || isMarketVkApp) && !appPackageName.isNullOrBlank()) {
                val launchIntent = packageManager.getLaunchIntentForPackage(appPackageName) ?: return false
                startActivity(launchIntent)
                return true
            }
            return false
        } catch (ex: Exception) {
            false
        }
    }
}

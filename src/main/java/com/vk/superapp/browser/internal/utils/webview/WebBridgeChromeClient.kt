/*
 * Chrome client for a browser screen that adds progress, file chooser and console handling to the
 * permission handling it inherits. File requests go to VkWebFileChooserImpl, which holds the
 * page's pending callback. The screen later hands the chooser activity or camera result back
 * through handleFileChooserResult or handleCameraResult.
 */
package com.vk.superapp.browser.internal.utils.webview

import android.content.Intent
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.vk.superapp.browser.internal.utils.VkWebFileChooserImpl
import com.vk.superapp.browser.ui.VkBrowserFragment.VkBrowserFragmentListener
import com.vk.superapp.core.utils.WebLogger
import config.BuildConfig

internal class WebBridgeChromeClient(
    private val browserCallbacks: VkBrowserFragmentListener,
    private val fileChooser: VkWebFileChooserImpl
) : PermissionChromeClient(browserCallbacks) {

    override fun onProgressChanged(
        view: WebView?,
        newProgress: Int,
    ) {
        // Only a full load hides the progress indicator; intermediate values do nothing.
        if (newProgress == 100) {
            browserCallbacks.hideProgress()
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?,
    ): Boolean {
        super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        // Returning true in both branches tells WebView the callback will be invoked; on failure
        // the callback gets null, so the page is not left waiting.
        return runCatching {
            // A pending callback is cancelled before the new one takes its place
            fileChooser.filePathCallback?.onReceiveValue(null)
            fileChooser.filePathCallback = filePathCallback
            fileChooser.requestFileUpload(
                fileChooserParams?.acceptTypes?.takeIf { it.isNotEmpty() }?.joinToString()
                    ?.takeIf { it.isNotEmpty() }?.split(",")?.toTypedArray()
                    ?: arrayOf("*/*"),
                fileChooserParams?.isCaptureEnabled ?: true,
                fileChooserParams?.mode ?: WebChromeClient.FileChooserParams.MODE_OPEN
            )
            true
        }.getOrElse {
            val message = "error on file chooser: ${it.message}"
            if (BuildConfig.DEBUG) WebLogger.logError(message)
            fileChooser.filePathCallback?.onReceiveValue(null)
            fileChooser.filePathCallback = null
            true
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.let {
            val message = "${it.message()}, ${it.lineNumber()}, ${it.sourceId()}"
            if (BuildConfig.DEBUG) WebLogger.logDebug(message)
        }
        return super.onConsoleMessage(consoleMessage)
    }

    fun handleFileChooserResult(isSuccess: Boolean, intent: Intent?) {
        // The chooser's extra Uri callback is given a no-op.
        fileChooser.handleResult(intent, isSuccess, UriIgnoringCallback)
    }

    /** The camera the page's capture started came back: its photo, if taken, goes to the page. */
    fun handleCameraResult(isSuccess: Boolean) = fileChooser.handleCameraResult(isSuccess)
}

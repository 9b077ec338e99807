/*
 * Starts a file save for the web bridge and routes the outcome to DownloadResultHandler or
 * DownloadErrorHandler. A valid URL is downloaded through DownloadRegistry, which emits
 * flag-and-number events. Any other string is written by FileDownloadTask, and a single (true,
 * 100) event follows, so both paths feed the same handler. The subscription is then bound to the
 * bridge's UI host.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.content.Context
import android.webkit.URLUtil
import com.vk.superapp.browser.internal.utils.UiDisposables
import com.vk.superapp.browser.utils.DownloadRegistry
import com.vk.superapp.browser.utils.FileDownloadTask
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

internal class DownloadFileAction(
    private val bridge: JsVkBrowserCoreBridge,
    private val context: Context,
    private val url: String,
    private val filename: String,
    private val resultPath: String,
) : () -> Unit {
    override fun invoke(): Unit {
        download()
    }

    fun download(): Unit {
        val isValidUrl = URLUtil.isValidUrl(url)
        val observable: Observable<Pair<Boolean, Int>>
        if (isValidUrl) {
            // The observable emits one event per update, and each event produces its own reply to
            // the bridge.
            observable = DownloadRegistry.observeDownload(context, url, filename)
        } else {
            // Not a link: the value is base64 file content that is saved directly
            observable = Completable.fromAction(FileDownloadTask(context, filename, url))
                .andThen(Observable.just(Pair(true, 100)))
        }

        val onResult = DownloadResultHandler(bridge, resultPath)
        val onError = DownloadErrorHandler(bridge)
        // An exception thrown inside FileDownloadTask reaches the error callback through the
        // Completable, not the result handler.
        val disposable = observable.subscribe({ onResult(it) }, { onError(it) })

        UiDisposables.bindToHost(disposable, bridge.componentHolder?.getUiHost())
    }
}

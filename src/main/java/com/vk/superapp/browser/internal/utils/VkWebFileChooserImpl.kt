package com.vk.superapp.browser.internal.utils

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment

/**
 * The files a page's file input asks for ([com.vk.superapp.browser.internal.utils.webview.WebBridgeChromeClient]):
 * the device's picker opens for the accepted types, and the picked files, or none, go back to the page.
 * The camera capture and the chooser sheet of the first commit (`CameraCaptureCallback`,
 * `ChooserSheetCallback`) are not built, so a capture request opens the picker too.
 */
class VkWebFileChooserImpl(val fragment: Fragment) {

    /** The page's callback for the request under way. */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    fun requestFileUpload(types: Array<String>, isCapture: Boolean, mode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(types.singleOrNull()?.trim() ?: "*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, types.map { it.trim() }.toTypedArray())
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE)
        fragment.startActivityForResult(intent, REQUEST_CODE)
    }

    /** The picker answered: its files (each also to [onUri]) go to the page; a failed pick sends none. */
    fun handleResult(intent: Intent?, isSuccess: Boolean, onUri: (Uri) -> Unit) {
        val clip = intent?.clipData
        val uris = when {
            !isSuccess || intent == null -> null
            clip != null -> Array(clip.itemCount) { clip.getItemAt(it).uri }
            else -> intent.data?.let { arrayOf(it) }
        }
        uris?.forEach(onUri)
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    companion object {
        /** The picker's request code (this build's choice). */
        const val REQUEST_CODE = 121
    }
}

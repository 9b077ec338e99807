package com.vk.superapp.browser.internal.utils

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import bridges.SuperappBridges
import com.vk.core.ui.bottomsheet.MenuBottomSheetAction
import com.vk.superapp.browser.R

/**
 * The files a page's file input asks for ([com.vk.superapp.browser.internal.utils.webview.WebBridgeChromeClient]):
 * the device's picker opens for the accepted types, and the picked files, or none, go back to the page.
 * An input that asks for a capture of images first offers the camera or a file on a sheet
 * ([ChooserSheetCallback]); the camera ([CameraCaptureCallback]), once its permission is granted, takes
 * a photo into the kit's file provider, and the photo goes to the page.
 */
class VkWebFileChooserImpl(val fragment: Fragment) {

    /** The page's callback for the request under way. */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /** Where the camera puts the photo under way. */
    var pendingUri: Uri? = null

    /** The kit's file provider (the authority the log sharing names too). */
    val authority: String get() = fragment.requireContext().packageName + ".vk.superappkit.provider"

    /** The sheet's choices; the camera is offered only for images. */
    enum class PickAction(val id: Int, val textId: Int) {
        CAMERA(1, R.string.vk_web_file_chooser_camera),
        FILE(2, R.string.vk_web_file_chooser_file),
    }

    fun requestFileUpload(types: Array<String>, isCapture: Boolean, mode: Int) {
        val multiple = mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
        val acceptsImages = types.any { it.trim().startsWith("image/") || it.trim() == "*/*" }
        if (!isCapture || !acceptsImages) return openPicker(types, multiple)
        val actions = arrayListOf(PickAction.CAMERA, PickAction.FILE)
        val onPick: (PickAction) -> Unit = { action ->
            if (action == PickAction.CAMERA) {
                SuperappBridges.getUiRouterBridge().openCamera(fragment.requireActivity(), CameraCaptureCallback(this, acceptsImages, multiple))
            } else {
                openPicker(types, multiple)
            }
        }
        ChooserSheetCallback(actions, onPick, arrayListOf(*types), this)
            .show(fragment.requireContext(), actions.map { MenuBottomSheetAction(it.id, 0, it.textId, it.ordinal) }, SHEET_TAG)
    }

    private fun openPicker(types: Array<String>, multiple: Boolean) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(types.singleOrNull()?.trim() ?: "*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, types.map { it.trim() }.toTypedArray())
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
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

    /** The camera answered: its photo goes to the page, or none when no photo was taken. */
    fun handleCameraResult(isSuccess: Boolean) {
        filePathCallback?.onReceiveValue(pendingUri?.takeIf { isSuccess }?.let { arrayOf(it) })
        filePathCallback = null
        pendingUri = null
    }

    companion object {
        /** The picker's request code. */
        const val REQUEST_CODE = 121

        /** The camera's request code, as [CameraCaptureCallback] starts it. */
        const val CAMERA_REQUEST_CODE = 122

        const val SHEET_TAG = "vk_web_file_chooser"
    }
}

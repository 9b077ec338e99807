/*
 * Starts an external camera app to capture a photo for the web file chooser, writing the image to
 * a cache file exposed through a FileProvider URI. The URI is stored in the chooser's pendingUri
 * before launch, and the fragment receives the activity result under request code 122. When no
 * camera app is found or permissions are denied, the chooser's file callback is answered with null
 * and its pending state is cleared.
 */
package com.vk.superapp.browser.internal.utils

import android.content.Intent
import android.provider.MediaStore
import android.widget.Toast
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.browser.R
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.browser.utils.PasswordCheckData
import androidx.core.content.FileProvider
import java.io.File
import java.util.Date

/**
 * Запуск стороннего приложения захвата медиа
 */
class CameraCaptureCallback(
    private val chooser: VkWebFileChooserImpl,
    accept: Boolean,
    multiple: Boolean
) : SuperappUiRouterBridge.CameraCallback {
    override fun launchCamera() {
        val intent = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
        val context = chooser.fragment.context ?: return
        try {
            // Photos go to a superapp folder in the cache directory, named by the current time
            // with a .jpg suffix.
            val directory = File(context.cacheDir, "/superapp/").apply { if (!exists()) mkdirs() }
            val file = File(directory, PasswordCheckData.fileDateFormat.format(Date()) + ".jpg")
            val fileUri = FileProvider.getUriForFile(chooser.fragment.requireContext(), chooser.authority, file)
            chooser.pendingUri = fileUri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        } catch (e: Exception) {
            WebLogger.logWarning("error on file create $e")
            Toast.makeText(context, context.getString(R.string.vk_apps_unknown_error), Toast.LENGTH_SHORT).show()
            return
        }
        // With no app to handle the intent, the file callback is answered with null so the pending
        // chooser request ends.
        if (intent.resolveActivity(context.packageManager) != null) {
            chooser.fragment.startActivityForResult(intent, 122)
        } else {
            WebLogger.logError("error no activity can handle this intent $intent")
            Toast.makeText(context, context.getString(R.string.vk_apps_unknown_error), Toast.LENGTH_SHORT).show()
            chooser.filePathCallback?.onReceiveValue(null)
            chooser.filePathCallback = null
            chooser.pendingUri = null
        }
    }

    override fun onPermissionsDenied(permissions: List<String>) {
        chooser.filePathCallback?.onReceiveValue(null)
        chooser.filePathCallback = null
        chooser.pendingUri = null
    }
}

/*
 * Decodes base64 text and writes the bytes as a file in the shared downloads folder. As an RxJava
 * Action, run() does the whole write when invoked and throws if it can't.
 */
package com.vk.superapp.browser.utils

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import io.reactivex.rxjava3.functions.Action
import java.io.File
import java.io.IOException

/**
 * Saves a page's file given as base64 [content] under [filename] in the public downloads folder.
 */
class FileDownloadTask(
    private val context: Context,
    private val filename: String,
    private val content: String
) : Action {
    override fun run() {
        // Malformed base64 makes decode throw IllegalArgumentException before anything is written.
        val bytes = Base64.decode(content, Base64.DEFAULT)
        // From Android 10 the file goes through MediaStore's Downloads collection rather than a
        // direct path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply { put(MediaStore.Downloads.DISPLAY_NAME, filename) }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: throw IOException("no downloads entry for $filename")
            (resolver.openOutputStream(uri) ?: throw IOException("can't write $uri")).use { it.write(bytes) }
        } else {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            dir.mkdirs()
            // Only the last segment of filename is kept, so a name with folders lands directly in
            // downloads.
            File(dir, File(filename).name).writeBytes(bytes)
        }
    }
}

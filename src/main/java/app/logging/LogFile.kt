/*
 * Holds one log file and an append stream to it, opened at construction. ensureOpen recreates a
 * deleted file and replaces its stream, or opens a missing stream; a failed open leaves stream
 * null.
 */
package app.logging

import com.vk.log.internal.utils.FileManager
import java.io.File
import java.io.FileOutputStream

class LogFile(
    filePath: String,
    val limit: Int,
    val fileManager: FileManager,
) {

    var stream: FileOutputStream? = null

    val file = File(filePath)

    init {
        ensureOpen()
    }

    fun ensureOpen() {
        if (!file.exists()) {
            FileManager.createFile(file)
            stream?.let { FileManager.closeQuietly(it) }
            stream = kotlin.runCatching { FileOutputStream(file, true) }.getOrNull()
        } else if (stream == null) {
            stream = kotlin.runCatching { FileOutputStream(file, true) }.getOrNull()
        }
    }
}

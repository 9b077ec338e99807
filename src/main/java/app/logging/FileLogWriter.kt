/*
 * Appends log messages to one file through a single stream, opened on open and reopened whenever
 * the file has vanished or the stream is missing. Synchronous writes lock the monitor;
 * asynchronous ones run on the executor.
 */
package app.logging

import com.vk.log.internal.utils.FileManager
import java.io.File
import logging.LogFileWriter
import java.io.FileOutputStream

/**
 * Writes everything to the log file.
 */
internal class FileLogWriter(fileManager: FileManager) : LogFileWriter(fileManager) {

    /**
     * Open.
     */
    override fun open() {
        openNewFile()
    }

    override val isOpen: Boolean
        get() = outputStream != null

    /**
     * Closes current file, flushes the output.
     */
    override fun close() {
        outputStream?.flush()
        outputStream?.close()
        outputStream = null
    }

    override fun write(msg: String, sync: Boolean) {
        val currentFile = currentFile
        // && binds tighter than ||, so this reopens when the current file was deleted or there is
        // no stream.
        if (currentFile != null && !currentFile.exists() || outputStream == null) {
            openNewFile()
        }

        if (sync) {
            synchronized(monitor) {
                FileManager.writeString(outputStream, msg)
            }
        } else {
            // The task reads outputStream when it runs, not when queued, and doesn't take the
            // monitor.
            executor().execute(Runnable {
                FileManager.writeString(outputStream, msg)
            })
        }
    }

    /**
     * Creates a new file open the stream.
     */
    private fun openNewFile() {
        synchronized(monitor) {
            // Checked again under the monitor, since write tests the same condition without it.
            if (outputStream == null || currentFile != null && !currentFile!!.exists()) {
                val file = File(filePath)
                currentFile = file
                FileManager.createFile(file)

                if (writeHeader) {
                    FileManager.writeToFile(header().text.build(), file)
                }

                outputStream?.let { FileManager.closeQuietly(it) }
                // If opening fails the stream stays null, isOpen is false and the next write
                // retries.
                outputStream = kotlin.runCatching { FileOutputStream(file, true) }.getOrNull()
            }
        }
    }

    private val writeHeader: Boolean = true

    /**
     * Storage for the stream.
     */
    private var outputStream: FileOutputStream? = null

    /**
     * Current log file.
     */
    private var currentFile: File? = null
}

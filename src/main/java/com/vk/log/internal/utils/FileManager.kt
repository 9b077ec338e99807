/*
 * Static helpers the log code uses for files: appending text, creating, recreating and deleting
 * files and directories, and writing UTF-8 strings to streams. These helpers swallow failures and
 * report only through a Boolean result or not at all. An instance of the class only supplies an
 * executor.
 */
package com.vk.log.internal.utils

import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.concurrent.ExecutorService

class FileManager(private val executorProvider: () -> ExecutorService) {

    companion object {

        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
            }
        }

        fun writeToFile(builder: StringBuilder?, file: File) {
            if (builder == null) return
            return try {
                // toByteArray uses UTF-8 by default. The file is opened in append mode and closed
                // by use even if the write fails.
                val line = builder.toString().toByteArray()

                FileOutputStream(file, true).use { str ->
                    str.write(line)
                }
            } catch (ignored: Throwable) { //need more responsibility
            }
        }

        fun createFile(file: File?): Boolean {
            if (file == null) return false
            return try {
                // parentFile is null for a bare file name; the resulting exception is caught and
                // the method returns false.
                val dirs = file.parentFile
                if (!dirs.exists()) {
                    dirs.mkdirs()
                }
                // Returns false if the file already existed and true only if this call created it.
                file.createNewFile()
            } catch (ignored: Throwable) {
                //need more responsibility
                false
            }

        }

        fun delete2(file: File?): Boolean {
            if (file == null) return false
            if (!file.exists()) return false
            // Returns false for null or missing files; a directory is emptied recursively before
            // it is deleted.
            return if (file.isDirectory) deleteRecursively(file) else file.delete()
        }

        /**
         * Results of deleting children are ignored. The return value reports only whether the
         * directory itself was deleted, which fails while any child remains.
         */
        fun deleteRecursively(dir: File): Boolean {
            if (dir.exists()) {
                val files = dir.listFiles()
                files?.forEach {
                    if (it.isDirectory) {
                        deleteRecursively(it)
                    } else {
                        it.delete()
                    }
                }
            }
            return dir.delete()
        }

        /**
         * Deletes an existing file, ignoring any failure, then creates it afresh. If the deletion
         * failed and the file still exists, createFile returns false.
         */
        fun recreateFile(file: File?): Boolean {
            if (file == null) return false
            try {
                if (file.exists()) file.delete()
            } catch (ignored: Throwable) {
            }

            return createFile(file)
        }

        /**
         * A null stream does nothing; errors from write and flush are discarded.
         */
        fun writeString(stream: OutputStream?, msg: String) {
            try {
                stream?.write(msg.toByteArray(Charset.forName("UTF-8")))
                stream?.flush()
            } catch (ignored: Throwable) {
                //need more responsibility
            }
        }
    }

    /**
     * The provider runs on first access to executor, and the same ExecutorService is returned
     * afterwards.
     */
    val executor by lazy {
        executorProvider()
    }
}

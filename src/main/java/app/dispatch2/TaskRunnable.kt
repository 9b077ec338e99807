/*
 * Runs one of several jobs chosen by type. Type 6 deletes the old log archive, zips the files
 * under settings.basePath into logFile, deletes everything else in that directory and reports the
 * archive path and a success flag through L.callback(). Types other than 5 and 6 dismiss a bottom
 * sheet, allowing state loss.
 */
package app.dispatch2

import android.text.TextUtils
import com.vk.api.sdk.VK
import com.vk.log.L
import com.vk.log.internal.utils.FileManager
import com.vk.log.internal.utils.LogFileCollector
import com.vk.superapp.ui.BaseBottomSheetFragment
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * One Runnable for several unrelated jobs. type picks the job, and target must be the class that
 * branch casts to, or a ClassCastException follows. Any type other than 5 and 6 falls to the else
 * branch. (Kinds 0 to 4 were other libraries' own tasks, TextInputLayout's relayout, Compose's
 * content capture, a fragment transition, media3's and room's; those libraries hold them.)
 */
class TaskRunnable(
    val type: Int,
    val target: Any,
) : Runnable {

    override fun run() {
        when(type){
            5 -> VK
            6 -> (target as LogFileCollector).run {
                val file = logFile
                val string = file.toString()
                // The old archive is deleted only when its path text is non-empty.
                if (!TextUtils.isEmpty(string)) {
                    FileManager.delete2(File(string))
                }
                val dir = settings.basePath
                val list2 = LogFileCollector.collectFiles(listOf(File(dir)))
                // The files are collected before the archive is recreated, so the new empty
                // archive is not in that list.
                FileManager.recreateFile(file)
                val flag = if (list2.isEmpty()) {
                    FileManager.delete2(file)
                    false
                } else {
                    var output: FileOutputStream? = null
                    var zipOutputStream: ZipOutputStream? = null
                    var fileInputStream: FileInputStream? = null
                    try {
                        val out = ByteArray(1024)
                        for (file2 in list2) {
                            // Missing entries, directories and files under 4 bytes are left out of
                            // the archive.
                            if (!file2.exists() || !file2.isFile || file2.length() < 4L) continue
                            // The archive streams open only when the first file qualifies, so if
                            // none qualify the recreated file stays empty and is deleted at the
                            // length check below.
                            if (output == null) {
                                output = FileOutputStream(file)
                                zipOutputStream = ZipOutputStream(output)
                            }
                            val zip = zipOutputStream ?: continue
                            fileInputStream = FileInputStream(file2.absolutePath)
                            // Entry names are paths relative to the base directory: with base
                            // "/logs" and file "/logs/a/b.txt" the entry is "/a/b.txt".
                            val substring = file2.absolutePath.substring(dir.length)
                            zip.putNextEntry(ZipEntry(substring))
                            while (true) {
                                val byte = fileInputStream.read(out)
                                // read returns -1 at end of file, which ends the copy loop.
                                if (byte <= 0) break
                                zip.write(out, 0, byte)
                            }
                            zip.closeEntry()
                            fileInputStream.close()
                        }
                        if (file.length() == 0L) {
                            FileManager.delete2(file)
                            false
                        } else {
                            true
                        }
                    } catch (e: Exception) {
                        FileManager.delete2(file)
                        false
                    } finally {
                        FileManager.closeQuietly(fileInputStream)
                        FileManager.closeQuietly(zipOutputStream)
                        FileManager.closeQuietly(output)
                    }
                }
                // Remove everything in the log directory except the archive.
                val files = File(dir).listFiles()
                // A null listing, such as a missing directory, means nothing is deleted.
                val iterable = if (files != null) {
                    files.filter { it != file }
                } else {
                    emptyList()
                }
                for (file3 in iterable) {
                    FileManager.delete2(file3)
                }
                // The callback gets the path taken before zipping, even when the archive was
                // deleted and the flag is false.
                L.callback()?.onArchiveReady(string, flag)
            }
            else -> (target as BaseBottomSheetFragment).dismissAllowingStateLoss()
        }
    }
}

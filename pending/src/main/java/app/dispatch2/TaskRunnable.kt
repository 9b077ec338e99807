package app.dispatch2

import android.text.TextUtils
import android.view.View
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.H0_2
import androidx.compose.ui.platform.I0_2
import androidx.compose.ui.semantics.SemanticsConfigurationKt
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.N_2
import androidx.media3.exoplayer.J0_2
import app.errors.Errors
import com.google.android.material.textfield.TextInputLayout
import com.vk.api.sdk.VK
import com.vk.log.L
import com.vk.log.internal.utils.FileManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * One Runnable for several unrelated jobs. type picks the job, and target must be the class that
 * branch casts to, or a ClassCastException follows. Any type above 6 falls to the else branch.
 */
class TaskRunnable(
    val type: Int,
    val target: Any,
) : Runnable {

    override fun run() {
        when(type){
            0 -> (target as TextInputLayout).d.requestLayout()
            1 -> (target as AndroidContentCaptureManager).run {
                if (!c()) return
                val view = a
                view.a(true)
                // k and i read G before it is replaced at the end of this branch.
                k(view.semanticsOwner.a(), G)
                i(view.semanticsOwner.a(), G)
                val currentNodes = b()
                val keys = currentNodes.b
                val metadata = currentNodes.a
                val lastIndex = metadata.size - 2
                val previousNodes = F
                // Visit every occupied slot of the current node map.
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // If every byte has its top bit set and its lowest bit clear, no slot in
                        // this group passes the test below, so the whole group is skipped.
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // This gives 8 for every group before lastIndex and 7 for the last
                            // one. For example, group 3 with lastIndex 3 gives 8 - 1 = 7.
                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A metadata byte below 128 marks an occupied slot.
                                if ((slots and 0xFFL) < 128L) {
                                    val key = keys[(group shl 3) + slot]
                                    val previous = previousNodes.c(key)
                                    val node = currentNodes.c(key)?.a
                                        ?: Errors.fail("no value for specified key")
                                    val id = node.g_3
                                    val config = node.d
                                    // A node with no previous entry always has its text reported.
                                    if (previous == null) {
                                        for (entry in config) {
                                            val entryKey = entry.key
                                            if (entryKey == SemanticsProperties.v) {
                                                val list = SemanticsConfigurationKt.a(config, SemanticsProperties.v)
                                                j(id, (list?.let { kotlin.collections.w_2.b0(it) }).toString())
                                            }
                                        }
                                    } else {
                                        for (entry in config) {
                                            val entryKey = entry.key
                                            if (entryKey == SemanticsProperties.v) {
                                                val list = SemanticsConfigurationKt.a(previous.a, SemanticsProperties.v)
                                                val previousText = list?.let { kotlin.collections.w_2.b0(it) }
                                                val list2 = SemanticsConfigurationKt.a(config, SemanticsProperties.v)
                                                val currentText = list2?.let { kotlin.collections.w_2.b0(it) }
                                                // A node with a previous entry is reported only when
                                                // its text differs from the previous snapshot.
                                                if (previousText != currentText) {
                                                    j(id, currentText.toString())
                                                }
                                            }
                                        }
                                    }
                                }
                                // Moves the next slot's byte into the low eight bits.
                                slots = slots shr 8
                            }
                            // Only the last group is partial, so the scan ends here.
                            if (slotCount != 8) break
                        }
                        if (group == lastIndex) break
                        group++
                    }
                }
                previousNodes.d()
                // The previous map is refilled only after the comparison above has read it, so the
                // next run compares against this pass.
                val nodes = b()
                val nodeKeys = nodes.b
                val nodeValues = nodes.c
                val nodeMetadata = nodes.a
                val lastGroup = nodeMetadata.size - 2
                // Copy every occupied slot into the previous node map.
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = nodeMetadata[group]
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xFFL) < 128L) {
                                    val index = (group shl 3) + slot
                                    val key = nodeKeys[index]
                                    val node = (nodeValues[index] as I0_2).a
                                    previousNodes.i(key, H0_2(node, b()))
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) break
                        }
                        if (group == lastGroup) break
                        group++
                    }
                }
                val root = view.semanticsOwner.a()
                // G and H are reset last, after every read of the old G.
                G = H0_2(root, b())
                H = false
            }
            2 -> run {
                val function = target as ArrayList<View>
                N_2.c(4, function)
            }
            3 -> (target as J0_2).c()
            4 -> {
                val owner = target as androidx.room.u_2
                val observer = owner.e
                owner.b.c(observer)
            }
            5 -> VK.a
            6 -> (target as com.vk.log.internal.utils.b_2).run {
                val file = d
                val string = file.toString()
                // The old archive path is deleted only when it is not empty.
                if (!TextUtils.isEmpty(string)) {
                    FileManager.d(File(string))
                }
                val dir = a.b
                val list2 = com.vk.log.internal.utils.b_2.a(kotlin.collections.q_2.t(arrayOf(File(dir))))
                FileManager.e(file)
                val flag = if (list2.isEmpty()) {
                    FileManager.d(file)
                    false
                } else {
                    var output: FileOutputStream? = null
                    var zipOutputStream: ZipOutputStream? = null
                    try {
                        val out = ByteArray(1024)
                        for (file2 in list2) {
                            // Files that are missing, not regular files, or shorter than 4 bytes
                            // are left out of the archive.
                            if (!file2.exists() || !file2.isFile || file2.length() < 4L) continue
                            // The archive stream opens on the first file that qualifies.
                            if (output == null) {
                                output = FileOutputStream(file)
                                zipOutputStream = ZipOutputStream(output)
                            }
                            val zip = zipOutputStream ?: continue
                            val fileInputStream = FileInputStream(file2.absolutePath)
                            // The entry name is the path relative to dir. For example, dir "/logs"
                            // and file "/logs/a/x.txt" give "/a/x.txt".
                            val substring = file2.absolutePath.substring(dir.length)
                            zip.putNextEntry(ZipEntry(substring))
                            while (true) {
                                val byte = fileInputStream.read(out)
                                // read returns -1 at end of stream, which ends the copy.
                                if (byte <= 0) break
                                zip.write(out, 0, byte)
                            }
                            zip.closeEntry()
                            fileInputStream.close()
                        }
                        // An archive with no bytes written is deleted and reported as false.
                        if (file.length() == 0L) {
                            FileManager.d(file)
                            false
                        } else {
                            true
                        }
                    } catch (e: Exception) {
                        // Any failure deletes the partial archive and reports false.
                        FileManager.d(file)
                        false
                    } finally {
                        FileManager.b(zipOutputStream)
                        FileManager.b(output)
                    }
                }
                // Remove everything in the log directory except the archive.
                val files = File(dir).listFiles()
                val iterable = if (files != null) {
                    kotlin.collections.w_2.E0(files.filter { it != file })
                } else {
                    kotlin.collections.y_2.a
                }
                for (file3 in iterable) {
                    FileManager.d(file3)
                }
                // Listeners hear about it only after the cleanup, and they get the original path
                // string along with the outcome.
                for (listener in L.h) {
                    listener.a(string, flag)
                }
            }
            else -> (target as com.vk.superapp.ui.f_2).dismissAllowingStateLoss()
        }
    }
}

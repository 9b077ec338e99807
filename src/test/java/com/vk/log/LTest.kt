/*
 * Points the logger's file output at filesDir/sak_logs with two headers and switches its only
 * target to CHUNK. It then logs one warning with a two-line message and reads the log file back.
 * The file is polled for up to five seconds, because the write may not be finished when warn
 * returns.
 */
package com.vk.log

import android.app.Application
import com.vk.log.settings.LogHeaders
import com.vk.log.settings.LoggerSettings
import com.vk.log.settings.OutputSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LTest {

    @After
    fun restore() = L.setLogTargets(listOf(LoggerOutputTarget.LOGCAT))

    @Test
    fun chunkTargetWritesTheHeaderAndEachRecordLineToTheLogFile() {
        val app = RuntimeEnvironment.getApplication()
        val dir = File(app.filesDir, "sak_logs")
        // UID_USER comes from the provider map and VERSIONS is added by hand. The file is expected
        // to start with VERSIONS and then UID_USER.
        val headers = LogHeaders.LogHeadersConfig({ mapOf("UID_USER:" to "5") }, { app }).apply { addHeader("VERSIONS:", "1.0") }
        L.init(LoggerSettings.Builder { null }.setOutputSettings(OutputSettings("7", dir.path, headers, "SuperappKit.log", "SuperappKit.logup.zip")).build(),
            object : L.LoggerCallback {
                override fun onArchiveReady(archivePath: String, isSending: Boolean) {}
                override fun onLogFileReady(path: String) {}
            })
        L.setLogTargets(listOf(LoggerOutputTarget.CHUNK))
        L.warn("first\nsecond")

        val file = File(dir, "SuperappKit.log")
        val end = System.currentTimeMillis() + 5_000
        // Waits until the file has at least five lines or the deadline passes, checking every 20
        // ms.
        while (file.readText().lines().size < 5 && System.currentTimeMillis() < end) Thread.sleep(20)
        val lines = file.readText().lines()
        assertEquals(listOf("VERSIONS: 1.0", "UID_USER: 5"), lines.take(2))
        // Each line of the message becomes its own record. A record line must contain the
        // tab-separated W level and exactly one of the two texts, or single throws.
        assertEquals(listOf("first", "second"), lines.drop(2).take(2).map { line ->
            listOf("first", "second").single { line.contains("\tW\t") && line.contains(it) }
        })
    }
}

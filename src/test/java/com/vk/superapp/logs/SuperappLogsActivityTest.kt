/*
 * Checks that the logs activity shows the contents of the log file that L writes. The test
 * initialises L to write SuperappKit.log under sak_logs in the app's files directory, switches it
 * to the chunk target, writes one warning and polls the file until the warning appears rather than
 * assuming the write has finished. Only then are the bridges set and the activity built, so the
 * screen reads a file that already holds the header and the message.
 */
package com.vk.superapp.logs

import android.app.Application
import android.widget.TextView
import bridges.SuperappBridges
import com.vk.log.L
import com.vk.log.LoggerOutputTarget
import com.vk.log.settings.LogHeaders
import com.vk.log.settings.LoggerSettings
import com.vk.log.settings.OutputSettings
import com.vk.superapp.bridges.SuperappUiDesignBridge
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ui.DefaultInternalUiBridge
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuperappLogsActivityTest {

    /**
     * L is called on its class, not on an instance, so its targets would carry into later tests;
     * after each test they are put back to logcat only.
     */
    @After
    fun restore() = L.setLogTargets(listOf(LoggerOutputTarget.LOGCAT))

    @Test
    fun logsScreenShowsTheLogFile() {
        val app = RuntimeEnvironment.getApplication()
        val dir = File(app.filesDir, "sak_logs")
        // The header added here is expected to open the log text as "VERSIONS: 2.1".
        val headers = LogHeaders.LogHeadersConfig({ emptyMap() }, { app }).apply { addHeader("VERSIONS:", "2.1") }
        L.init(LoggerSettings.Builder { null }.setOutputSettings(OutputSettings("7", dir.path, headers, "SuperappKit.log", "SuperappKit.logup.zip")).build(),
            object : L.LoggerCallback {
                override fun onArchiveReady(archivePath: String, isSending: Boolean) {}
                override fun onLogFileReady(path: String) {}
            })
        // Switching to the chunk target is what makes the warning below reach SuperappKit.log in
        // this test.
        L.setLogTargets(listOf(LoggerOutputTarget.CHUNK))
        L.warn("token refreshed")
        val file = File(dir, "SuperappKit.log")
        val end = System.currentTimeMillis() + 5_000
        // Waits at most 5_000 ms, checking every 20 ms; if the deadline passes the loop just ends
        // and the assertions below fail instead of the test hanging.
        while (!(file.exists() && file.readText().contains("token refreshed")) && System.currentTimeMillis() < end) Thread.sleep(20)

        SuperappBridges.uiDesignBridge = object : SuperappUiDesignBridge {}
        SuperappBridges.internalUiBridge = DefaultInternalUiBridge(1)
        val activity = Robolectric.buildActivity(SuperappLogsActivity::class.java).setup().get()
        // Runs pending main-looper tasks so work posted while the activity was set up has filled
        // the text view before it is read.
        ShadowLooper.idleMainLooper()

        val text = activity.requireViewById<TextView>(R.id.trundle_log_text).text.toString()
        assertTrue(text, text.startsWith("VERSIONS: 2.1"))
        assertTrue(text, text.contains("token refreshed"))
    }
}

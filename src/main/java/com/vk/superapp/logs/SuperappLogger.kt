/*
 * Sets up the logging library once, with a sak_logs folder under the external directory, headers
 * carrying the user id and app version, and output targets picked from a stored preference. When
 * an archive is ready, the callback either shows an error toast or opens a share chooser for the
 * zip. The callback reads appContext, so init must run first.
 */
package com.vk.superapp.logs

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import com.vk.log.L
import com.vk.log.LoggerOutputTarget
import com.vk.log.settings.ChunkSettings
import com.vk.log.settings.LogHeaders
import com.vk.log.settings.LogcatSettings
import com.vk.log.settings.LoggerSettings
import com.vk.log.settings.OutputSettings
import com.vk.superapp.bridges.AccountBridge
import com.vk.superapp.core.utils.ThreadUtils
import bridges.SuperappBridges
import com.vk.superapp.bridges.BridgeProvider
import java.io.File

/**
 * Обертка вокруг библиотеки логирования.
 */
internal object SuperappLogger {

    lateinit var appContext: Context

    fun init(
        context: Context,
        appId: String,
        appVersion: String,
        externalDir: File,
        consoleLog: Boolean
    ) {
        // Assigned before the early return, so a repeated call still replaces the context the
        // callback uses.
        this.appContext = context
        val preferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        // Once the library is initialized, later calls change nothing else: a new appId, folder or
        // consoleLog value is ignored.
        if (L.isInitialized()) return
        // Trailing slashes are dropped, so for example "/data/files/" becomes
        // "/data/files/sak_logs" with no doubled slash.
        val dbglogFolderPath = externalDir.absolutePath.trimEnd('/') + "/sak_logs"
        val dir = File(dbglogFolderPath)
        // Creates only the final sak_logs folder, not any missing parent.
        dir.mkdir()
        // The user id is fetched inside a lambda, so it is read when the library asks for headers,
        // not during init.
        val headers = LogHeaders.LogHeadersConfig(
            { mapOf("UID_USER:" to BridgeProvider.AccountsHolder.from(SuperappBridges.getAuthBridge()).userId.toString()) },
            { appContext }
        )
        headers.addHeader("VERSIONS:", appVersion)
        val outputSettings = OutputSettings(
            appId,
            dbglogFolderPath,
            headers,
            "SuperappKit.log",
            "SuperappKit.logup.zip"
        )
        val settingsBuilder = LoggerSettings.Builder { null }
            .captureOnDemand(true)
            .needArchive(true)
            .setOutputSettings(outputSettings)
            .setLogcatSettings(LogcatSettings(256 * 1024, 7))
            .setChunkSettings(ChunkSettings(2, 128 * 1024))
            .setThreadDumpEnabled(false)
        val settings = settingsBuilder.setSharedPreferences(preferences).build()
        L.init(settings, loggerCallback)

        // A missing preference counts as enabled; consoleLog matters only then, adding console and
        // logcat output to the chunk target.
        if (preferences.getBoolean("superapp_dbg_log_to_file", true)) {
            if (consoleLog) {
                L.setLogTargets(listOf(LoggerOutputTarget.CHUNK, LoggerOutputTarget.CONSOLE, LoggerOutputTarget.LOGCAT))
            } else {
                L.setLogTargets(listOf(LoggerOutputTarget.CHUNK))
            }
        } else {
            L.setLogTargets(listOf(LoggerOutputTarget.NONE))
        }
    }
    /**
     * Built when the object is first used, so it already exists when init hands it to L.init.
     */
    val loggerCallback = object : L.LoggerCallback {
        override fun onArchiveReady(archivePath: String, isSending: Boolean) {
            // When isSending is false, only an error toast is shown, posted to the main thread.
            if (!isSending) {
                ThreadUtils.runOnMainThread {
                    Toast.makeText(appContext, R.string.all_error_title, Toast.LENGTH_SHORT).show()
                }
            } else {
                val send = Intent(Intent.ACTION_SEND)

                // If the archive file is missing, no chooser is opened.
                if (File(archivePath).exists()) {
                    val fileUri = FileProvider.getUriForFile(
                        appContext,
                        "${appContext.applicationInfo.packageName}.vk.superappkit.provider",
                        File(archivePath)
                    )
                    send.type = "application/zip"
                    send.putExtra(Intent.EXTRA_STREAM, fileUri)

                    val chooser = Intent.createChooser(send, appContext.getString(R.string.trundle_log_send))
                    // NEW_TASK lets the chooser start from a context that may not be an activity;
                    // the grant flag lets the chosen app read the zip URI.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    appContext.startActivity(chooser)
                }
            }
        }

        override fun onLogFileReady(path: String) {
        }

    }
}

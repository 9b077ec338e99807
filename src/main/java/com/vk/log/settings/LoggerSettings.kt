/*
 * Gathers logger options through a chaining Builder; build copies them into read-only fields of a
 * new settings object. The stripper provider is called once per build, and IdentityStripper is
 * used when it returns null. fileTarget turns the output settings into a file log target, so the
 * CHUNK output has nothing to write to when none were given.
 */
package com.vk.log.settings

import android.content.SharedPreferences
import com.vk.log.IdentityStripper
import app.logging.FileLogWriter
import com.vk.log.internal.target.FileLogTarget
import com.vk.log.internal.target.LogTarget
import com.vk.log.internal.utils.FileManager
import java.io.File
import java.util.concurrent.Executors

/**
 * Settings of [com.vk.log.L], made by [Builder].
 */
class LoggerSettings private constructor(builder: Builder) {

    /**
     * L uses packagePrefix as the tag when no caller frame is found.
     */
    class TagSettings(val packagePrefix: String = "com.vk")

    val stripper: (String) -> String = builder.stripperProvider() ?: IdentityStripper()
    /**
     * Always the default, because the builder has no setter for it.
     */
    val tagSettings = TagSettings()
    val captureOnDemand = builder.captureOnDemand
    val needArchive = builder.needArchive
    val outputSettings = builder.outputSettings
    val logcatSettings = builder.logcatSettings
    val chunkSettings = builder.chunkSettings
    val threadsDebugEnabled = builder.threadDumpEnabled
    val preferences = builder.preferences

    /**
     * The file target of CHUNK output, when output settings are given.
     */
    fun fileTarget(): LogTarget? = outputSettings?.let {
        // Splits dirPath: "/data/logs" gives the base path "/data" and the directory name "logs".
        // A path with no parent gives an empty base path.
        val dir = File(it.dirPath)
        // Each call makes a new target and writer, and the archive name is passed as the temporary
        // file name.
        FileLogTarget(
            FileLoggerSettings(dir.parent.orEmpty(), dir.name, it.fileName, it.archiveName, it.headers),
            FileLogWriter(FileManager { Executors.newSingleThreadExecutor() })
        )
    }

    class Builder(internal val stripperProvider: () -> ((String) -> String)?) {
        internal var captureOnDemand = false
        internal var needArchive = false
        internal var outputSettings: OutputSettings? = null
        internal var logcatSettings = LogcatSettings()
        internal var chunkSettings = ChunkSettings()
        internal var threadDumpEnabled = false
        internal var preferences: SharedPreferences? = null

        fun captureOnDemand(value: Boolean) = apply { captureOnDemand = value }
        fun needArchive(value: Boolean) = apply { needArchive = value }
        fun setOutputSettings(value: OutputSettings) = apply { outputSettings = value }
        fun setLogcatSettings(value: LogcatSettings) = apply { logcatSettings = value }
        fun setChunkSettings(value: ChunkSettings) = apply { chunkSettings = value }
        fun setThreadDumpEnabled(value: Boolean) = apply { threadDumpEnabled = value }
        fun setSharedPreferences(value: SharedPreferences) = apply { preferences = value }
        /**
         * Each build calls the stripper provider again, so separate builds may get different
         * strippers.
         */
        fun build() = LoggerSettings(this)
    }
}

package com.vk.log

import com.vk.log.internal.target.AndroidLogTarget
import com.vk.log.internal.target.LogTarget
import com.vk.log.settings.LoggerSettings

/**
 * Where [L] writes: CHUNK to the log files, CONSOLE to standard output, LOGCAT to logcat, NONE nowhere.
 */
enum class LoggerOutputTarget {
    NONE, CONSOLE, LOGCAT, CHUNK;

    internal fun create(settings: LoggerSettings): LogTarget? = when (this) {
        NONE -> null
        LOGCAT -> AndroidLogTarget()
        CONSOLE -> object : LogTarget() {
            override fun write(type: L.LogType, tag: String?, msg: String?, clearIfExists: Boolean) {
                println("${type.name.uppercase()}/$tag: $msg")
            }
        }
        CHUNK -> settings.fileTarget()
    }
}

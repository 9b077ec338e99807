package com.vk.api.sdk.utils.log

/**
 * A log output of the API client, by level.
 */
interface Logger {

    enum class LogLevel {
        VERBOSE, DEBUG, WARNING, ERROR, NONE
    }

    fun b(level: LogLevel, message: String?, throwable: Throwable?)
}

package com.vk.api.sdk.utils.log

/**
 * A log that the host app hands to the SDK; WebLogger's LoggerAdapter writes to it.
 */
interface Logger {

    enum class LogLevel { VERBOSE, DEBUG, WARNING, ERROR }

    fun b(level: LogLevel, message: String?, throwable: Throwable?)
}

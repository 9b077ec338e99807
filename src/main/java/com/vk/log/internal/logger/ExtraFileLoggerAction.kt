/*
 * Action object holding file logger settings, a writer and a mutable logger field that starts as
 * null; invoking it throws NullPointerException.
 */
package com.vk.log.internal.logger

import com.vk.log.settings.FileLoggerSettings
import logging.LogFileWriter

internal class ExtraFileLoggerAction(
    private val settings: FileLoggerSettings,
    logger: FileLogger,
    private val writer: LogFileWriter
) : () -> Any {

    var logger: FileLogger? = null

    override fun invoke(): Any = throw NullPointerException()
}

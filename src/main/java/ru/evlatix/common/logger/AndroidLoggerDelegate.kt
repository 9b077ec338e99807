/*
 * Implements LogBackend for Android: each method compares its own fixed level's weight with the
 * weight that logLevel() returns, read again on every call, and only then builds the message and
 * writes it under tag followed by tagPrefix. Warnings and errors go through LogWriter, while
 * debug, info and verbose go straight to android.util.Log, and forceLog skips the level check.
 */
package ru.evlatix.common.logger

import android.util.Log
import logging.LogWriter
import ru.evlatix.common.logger.mode.LogLevel

/**
 * Делегат логгера для android.
 *
 * @param logLevel позволяет кастомизировать логику управления уровнем логирования
 * @param tagPrefix строка, добавляемая к тегу при публикации
 * @param forceLog флай, позволяющий игнорировать уровень логгирования
 */
class AndroidLoggerDelegate(
    private val logLevel: () -> LogLevel = { LogLevel.VERBOSE },
    private val tagPrefix: String = "",
    private val forceLog: Boolean = false
) : LogBackend {

    override fun warn(tag: String, message: () -> String) {
        // An entry is written only when its level's weight is at least the configured weight;
        // otherwise the message lambda is never invoked, so its string is never built.
        if (forceLog || LogLevel.WARN.weight >= logLevel().weight) {
            LogWriter.warn(tag + tagPrefix, message())
        }
    }

    override fun warnWithThrowable(tag: String, message: () -> String, throwable: Throwable?) {
        if (forceLog || LogLevel.WARN.weight >= logLevel().weight) {
            LogWriter.warnWithThrowable(tag + tagPrefix, message(), throwable)
        }
    }

    override fun debug(tag: String, message: () -> String) {
        if (forceLog || LogLevel.DEBUG.weight >= logLevel().weight) {
            Log.d(tag + tagPrefix, message())
        }
    }

    override fun info(tag: String, message: () -> String) {
        if (forceLog || LogLevel.INFO.weight >= logLevel().weight) {
            Log.i(tag + tagPrefix, message())
        }
    }

    override fun verbose(tag: String, message: () -> String) {
        if (forceLog || LogLevel.VERBOSE.weight >= logLevel().weight) {
            Log.v(tag + tagPrefix, message())
        }
    }

    override fun error(tag: String, message: () -> String, throwable: Throwable?) {
        if (forceLog || LogLevel.ERROR.weight >= logLevel().weight) {
            LogWriter.error(tag + tagPrefix, message(), throwable)
        }
    }
}

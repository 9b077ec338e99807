/*
 * Central logging hub: each call ends in the composite sink, which fans out to every registered
 * LogSink. The log* helpers strip secure info from the text before dispatch. LegacyLogSink strips
 * again before writing to L. Messages built around a throwable use fixed text, so the throwable
 * carries the detail. Sinks can be added at runtime through CompositeLogSink.loggers, and after
 * that they receive every later message.
 */
package com.vk.superapp.core.utils

import com.vk.api.sdk.utils.SecureInfoStripper
import com.vk.api.sdk.utils.log.Logger
import com.vk.log.L

object WebLogger {

    // priority: 1 debug, 2 verbose, 3 warning, 4 error
    interface LogSink {
        /**
         * The message may be null, and so may the throwable. Values outside 1 to 4 are treated as
         * verbose by both concrete sinks.
         */
        fun log(priority: Int, message: String?, throwable: Throwable?)
    }

    /**
     * HashSet gives no delivery order. A sink that throws stops delivery to the sinks after it,
     * and the exception reaches the caller. The set is read as it is, with no copy and no locking.
     */
    class CompositeLogSink(
        private val sinks: HashSet<LogSink>
    ) : LogSink {

        /** The sinks messages go to; a logger added here hears every later message. */
        val loggers: HashSet<LogSink> get() = sinks

        override fun log(priority: Int, message: String?, throwable: Throwable?) {
            for (sink in sinks) {
                sink.log(priority, message, throwable)
            }
        }
    }

    class LoggerAdapter(
        private val logger: Logger
    ) : LogSink {

        override fun log(priority: Int, message: String?, throwable: Throwable?) {
            // Priority 2, and any value other than 1, 3 or 4, maps to VERBOSE. A null message
            // reaches the logger as the text "null".
            when (priority) {
                1 -> logger.b(Logger.LogLevel.DEBUG, message.toString(), throwable)
                3 -> logger.b(Logger.LogLevel.WARNING, message.toString(), throwable)
                4 -> logger.b(Logger.LogLevel.ERROR, message.toString(), throwable)
                else -> logger.b(Logger.LogLevel.VERBOSE, message.toString(), throwable)
            }
        }
    }

    class LegacyLogSink : LogSink {

        override fun log(priority: Int, message: String?, throwable: Throwable?) {
            // Stripped here as well, because the direct sink.log callers pass text that the log*
            // helpers never touched. ErrorLogAction, d and logThrowable are among them.
            val stripped = SecureInfoStripper.DEFAULT.strip(message)
            when (priority) {
                1 -> {
                    if (throwable != null) {
                        L.log(L.LogType.d, throwable, stripped)
                    } else {
                        L.debug(stripped)
                    }
                }
                3 -> {
                    if (throwable != null) {
                        L.warn(throwable, stripped)
                    } else {
                        L.warn(stripped)
                    }
                }
                4 -> {
                    if (throwable != null) {
                        L.error(throwable, stripped)
                    } else {
                        L.error(stripped)
                    }
                }
                else -> {
                    if (throwable != null) {
                        L.log(L.LogType.v, throwable, stripped)
                    } else {
                        L.verbose(stripped)
                    }
                }
            }
        }
    }

    /**
     * Built on first access from DefaultSinkSupplier. Every later call shares this one instance
     * and its set.
     */
    val sink: CompositeLogSink by lazy(DefaultSinkSupplier)

    fun logVerbose(message: String) {
        // Stripping happens before fan-out, so every sink, including added adapters, receives the
        // stripped text.
        sink.log(2, SecureInfoStripper.DEFAULT.strip(message), null)
    }

    fun logDebug(message: String) {
        sink.log(1, SecureInfoStripper.DEFAULT.strip(message), null)
    }

    fun logWarning(message: String) {
        sink.log(3, SecureInfoStripper.DEFAULT.strip(message), null)
    }

    fun logError(message: String) {
        sink.log(4, SecureInfoStripper.DEFAULT.strip(message), null)
    }

    fun logError(throwable: Throwable) = logThrowable(throwable)

    fun error(message: String) = logError(message)

    fun logErrorWithCause(message: String, throwable: Throwable?) {
        sink.log(4, SecureInfoStripper.DEFAULT.strip(message), throwable)
    }

    /** Logs [error]: a throwable as such, anything else as its text. */
    fun e(error: Any) = if (error is Throwable) logThrowable(error) else logError(error.toString())

    /** Logs [error] at the debug level. */
    fun d(error: Throwable) {
        // Uses fixed text and skips stripping. The error's own message reaches sinks only through
        // the throwable.
        sink.log(1, "An error occurred", error)
    }

    fun logThrowable(throwable: Throwable) {
        // Error level with fixed text. LegacyLogSink still runs that text through the stripper.
        sink.log(4, "An error occurred", throwable)
    }
}

/*
 * Forwards each debug, warn and error call, with its tag, to every sink in its list. create copies
 * the reference to globalSinks at that moment, so sinks assigned later reach only loggers created
 * afterwards.
 */
package ru.evlatix.common.logger

@Deprecated("")
class Logger(
    private val tag: String,
    private val sinks: List<LogBackend>
) {
    fun debug(message: () -> String) {
        sinks.forEach { it.debug(tag, message) }
    }

    fun warn(message: () -> String) {
        sinks.forEach { it.warn(tag, message) }
    }

    fun error(throwable: Throwable?, message: () -> String) {
        sinks.forEach { it.error(tag, message, throwable) }
    }

    companion object {
        @Volatile
        var globalSinks: List<LogBackend> = emptyList()

        fun create(tag: String): Logger {
            globalSinks.isEmpty()
            return Logger(tag, globalSinks)
        }

        /**
         * Defers create until first use, so globalSinks is read then.
         */
        fun lazy(tag: String): Lazy<Logger> = kotlin.lazy { create(tag) }

        inline fun <reified T : Any> lazy(): Lazy<Logger> = kotlin.lazy { create(T::class.java.simpleName) }
    }
}

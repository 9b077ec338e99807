/*
 * Adds a "[VKC] " prefix and forwards messages to WebLogger at the matching level. Each public
 * method wraps its private writer in runIfEnabled, so turning off the flag silences every kind of
 * message, throwables included. Prefixed text still goes through WebLogger's stripping before it
 * reaches any sink.
 */
package com.vk.superapp.core.utils

object VKCLogger {

    /**
     * Read on every call rather than captured once, so a change takes effect with the next
     * message.
     */
    var enabled = true

    fun logDebug(message: String) {
        runIfEnabled { writeDebugLog(message) }
    }

    fun logError(message: String) {
        runIfEnabled { writeErrorLog(message) }
    }

    fun logErrorWithCause(message: String, throwable: Throwable) {
        runIfEnabled { writeErrorWithCause(message, throwable) }
    }

    fun logWarning(message: String) {
        runIfEnabled { writeWarningLog(message) }
    }

    fun logVerbose(message: String) {
        runIfEnabled { writeVerboseLog(message) }
    }

    fun logThrowable(throwable: Throwable) {
        runIfEnabled { writeThrowable(throwable) }
    }

    /**
     * Public, so callers can gate their own logging work on the same flag.
     */
    fun runIfEnabled(action: () -> Unit) {
        if (enabled) {
            action()
        }
    }

    private fun writeDebugLog(message: String) {
        WebLogger.logDebug("[VKC] $message")
    }

    private fun writeErrorLog(message: String) {
        WebLogger.logError("[VKC] $message")
    }

    private fun writeErrorWithCause(message: String, throwable: Throwable) {
        WebLogger.logErrorWithCause("[VKC] $message", throwable)
    }

    private fun writeWarningLog(message: String) {
        WebLogger.logWarning("[VKC] $message")
    }

    private fun writeThrowable(throwable: Throwable) {
        // The throwable goes out at error level with fixed text; this path has no caller message.
        WebLogger.logErrorWithCause("[VKC] An error occurred", throwable)
    }

    private fun writeVerboseLog(message: String) {
        WebLogger.logVerbose("[VKC] $message")
    }
}

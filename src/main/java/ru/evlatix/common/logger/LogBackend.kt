/*
 * Defines the sink contract that Logger fans out to; messages arrive as lambdas, which a sink may
 * leave uninvoked when it drops the entry.
 */
package ru.evlatix.common.logger

interface LogBackend {
    fun verbose(tag: String, message: () -> String)
    fun debug(tag: String, message: () -> String)
    fun info(tag: String, message: () -> String)
    fun warn(tag: String, message: () -> String)
    fun warnWithThrowable(tag: String, message: () -> String, throwable: Throwable?)
    fun error(tag: String, message: () -> String, throwable: Throwable?)
}

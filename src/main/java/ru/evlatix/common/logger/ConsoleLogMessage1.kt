/*
 * Wraps a fixed string as a message lambda returning it unchanged.
 */
package ru.evlatix.common.logger

internal class ConsoleLogMessage1(private val message: String) : () -> String {
    override fun invoke(): String = message
}

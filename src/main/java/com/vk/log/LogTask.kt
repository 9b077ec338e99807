/*
 * Turns one log call into a single text message and writes it through the shared L.targets. The
 * runnable captures level, optional throwable, tag, thread, caller frame and arguments. It builds
 * a prefix of thread name and caller method:line, appends the arguments, shortens the tag, runs
 * the stripper over the text and writes the result with clearIfExists false.
 */
package com.vk.log

import com.vk.log.L.LogType

class LogTask(
    private val logType: LogType,
    private val throwable: Throwable?,
    private val tag: String?,
    private val thread: Thread,
    private val caller: StackTraceElement?,
    private val args: Array<out Any?>,
    private val stripper: (String) -> String
) : Runnable {

    override fun run() {
        // The tag must be set by the time the task runs; a null tag throws NullPointerException
        // before anything is written.
        val tag = tag!!
        val threadName = thread.name
        val callerMethodName = caller?.methodName ?: "unknown"
        val callerLineNumber = caller?.lineNumber ?: 0
        val copy = args.copyOf()
        val builder = L.messageBuilder.value.apply {
            setLength(0)
            append("[$threadName] $callerMethodName:$callerLineNumber ")
            args@ for (arg in copy) {
                // Порезка длинных логов
                val argument = when (arg) {
                    is CharSequence -> {
                        if (arg.length > 4096) {
                            arg.subSequence(0, 4096).toString()
                        } else arg
                    }
                    else -> arg
                }
                append(argument).append(" ")
                // The 4096 limit is checked on the whole builder after each argument. Output can
                // therefore exceed 4096 by one argument plus the notice, and any later arguments
                // are dropped.
                if (length >= 4096) {
                    append(" ...(strip long data, more then 4096 bytes) ")
                    break@args
                }
            }
        }
        val tagPackage = L.settings.tagSettings.packagePrefix
        // Тег сокращается до имени класса, иначе у него отрезается префикс пакета
        val tagClassName = tag.substringAfterLast(".", tag).takeIf {
            it != tag
        } ?: if (tag.startsWith(tagPackage) && tag.length > tagPackage.length) {
            tag.substring(tagPackage.length + 1)
        } else tag

        val message = builder.toString()
        val strippedMessage = stripper(message)

        // The stack trace is added on a new line after stripping, so it never passes through the
        // stripper.
        if (throwable == null) {
            L.targets.write(logType, tagClassName, strippedMessage, false)
        } else {
            L.targets.write(logType, tagClassName, strippedMessage + "\n" + throwable.stackTraceToString(), false)
        }
    }
}

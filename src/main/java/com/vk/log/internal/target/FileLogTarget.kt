/*
 * Writes log records as text lines to a file through a LogFileWriter. Construction configures the
 * writer with the settings, a path of basePath, dirName and fileName, and the file manager's
 * executor, then opens it. Each write checks canWrite, builds a header of date, time,
 * milliseconds, level letter and tag, then writes that header before each message line.
 */
package com.vk.log.internal.target

import com.vk.log.L.LogType
import com.vk.log.settings.FileLoggerSettings
import logging.LogFileWriter
import java.io.File
import java.util.Calendar

class FileLogTarget(
    settings: FileLoggerSettings,
    private val writer: LogFileWriter
) : LogTarget() {

    /**
     * One builder is reused for every header and cleared at the start of each write.
     */
    private val lineBuilder = StringBuilder()

    /**
     * Тред локал с календарём.
     */
    private val calendars = object : ThreadLocal<Calendar>() {
        override fun initialValue(): Calendar? = Calendar.getInstance()
    }


    private val splitter = "\n".toRegex()

    init {
        writer.apply {
            this.settings = settings
            this.filePath = settings.basePath + File.separator + settings.dirName + File.separator + settings.fileName
            executor = writer.fileManager.executor
            open()
        }
    }


    override fun write(type: LogType, tag: String?, msg: String?, clearIfExists: Boolean) {
        try {
            if (writer.canWrite()) {
                val cal = calendars.get()!!
                val timeNow = System.currentTimeMillis()
                // calTime equals timeNow, and milliseconds is its remainder modulo 1000; for
                // example, 5123 gives 123.
                val calTime = cal.apply { timeInMillis = timeNow }.timeInMillis
                val milliseconds = calTime % 1000
                // A null message throws here, and the catch discards the exception, so nothing is
                // written for that record.
                val lines = msg!!.split(splitter)
                // Only trailing empty strings are dropped: "a\n\nb\n" splits into a, "", b, "" and
                // keeps a, "", b.
                val linesNotEmpty = lines.dropLastWhile { it.isEmpty() }.toTypedArray()
                val record1 = when (type) {
                    LogType.d -> "D"
                    LogType.v -> "V"
                    LogType.i -> "I"
                    LogType.w -> "W"
                    LogType.e -> "E"
                }

                val record = lineBuilder.apply {
                    setLength(0) // очистить
                    // Day and month are zero-padded to two digits, but hour, minute and second are
                    // not, so 9:05:07 appears as 9:5:7.
                    val day = cal.get(Calendar.DAY_OF_MONTH)
                    if (day < 10) append('0')
                    append(day)
                    append('.')
                    val month = (cal.get(Calendar.MONTH) + 1)
                    if (month < 10) append('0')
                    append(month)
                    append('.')
                    append(cal.get(Calendar.YEAR))
                    append(' ')
                    append(cal.get(Calendar.HOUR_OF_DAY))
                    append(':')
                    append(cal.get(Calendar.MINUTE))
                    append(':')
                    append(cal.get(Calendar.SECOND))
                    append(':')
                    append('\t').append(milliseconds)
                    append('\t').append(record1)
                    append('\t').append(tag)
                }.toString()


                // Header, line text and newline are three separate writer calls, and each line of
                // a multi-line message repeats the same header.
                linesNotEmpty.forEach {
                    writer.write(record, clearIfExists)
                    writer.write(it, clearIfExists)
                    writer.write("\n", clearIfExists)
                }
            }
        } catch (ex: Exception) {
        }
    }

    override fun close() {
        writer.close()
    }
}

/*
 * Copies recent logcat output of the main and system buffers into two files beside filePath and
 * ignores write. open starts one loop on the executor that, under lock, snapshots both buffers,
 * passes them to their files and waits logcatSettings.waitTime milliseconds, repeating while
 * started is true; close clears started and notifies the lock to end the loop.
 */
package app.logging

import app.tasks.WriterTask
import com.vk.log.internal.utils.FileManager
import com.vk.log.settings.LogcatSettings
import logging.LogFileWriter
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

/**
 * Пишет в файлы содержимое `adb logcat`.
 *
 * На данный момент пишет в файлы:
 * - основной лог приложения
 * - системный лог приложения
 *
 * Пишет в каждой файл независимо.
 */
internal class LogcatLogWriter(
    fileManager: FileManager,
    private val logcatSettings: LogcatSettings,
) : LogFileWriter(fileManager) {

    override val isOpen: Boolean
        get() = false

    override fun open() {
        // Files are named filePath plus -main.log or -system.log; the URI round trip makes their
        // paths absolute.
        mainLogFile = File(File("$filePath-main.log").toURI())
        systemLogFile = File(File("$filePath-system.log").toURI())

        synchronized(lock) {
            // Checking started under lock lets only one loop start until close resets it.
            if (!started) {
                started = true
                executor().execute {
                    flush()
                }
            }
        }
    }

    override fun write(msg: String, sync: Boolean) {
        // nothing to write
    }

    override fun close() {
        // started is volatile, so this check without the lock sees the latest value; it is checked
        // again under lock before changing.
        if (started) {
            synchronized(lock) {
                if (started) {
                    started = false
                    // Wakes the loop from its wait so it sees started false and exits.
                    lock.notify()
                }

                @Suppress("TooGenericExceptionCaught", "SwallowedException")
                try {
                    if (!executor().isTerminated) {
                        executor().awaitTermination(500, TimeUnit.MILLISECONDS)
                    }
                } catch (e: Exception) {
                    // ignored
                }
            }
        }
    }

    private fun flush() {
        synchronized(lock) {
            while (started) {
                // Both buffers are reused each round and emptied first, so a snapshot holds only
                // this round's output.
                buffer.delete(0, buffer.length)
                secondaryBuffer.delete(0, secondaryBuffer.length)

                val mainLogFile = this.mainLogFile
                val systemLogFile = this.systemLogFile

                if (mainLogFile == null && systemLogFile == null) {
                    return
                }

                if (mainLogFile != null) {
                    // The main log goes through secondaryBuffer and the system log through buffer.
                    collectLogcat(file = mainLogFile, logBuffer = secondaryBuffer, logName = LOG_NAME_MAIN)
                }
                if (systemLogFile != null) {
                    collectLogcat(file = systemLogFile, logBuffer = buffer, logName = LOG_NAME_SYSTEM)
                }

                try {
                    // wait releases lock while sleeping, which lets close take it and notify. The
                    // period is logcatSettings.waitTime milliseconds.
                    lock.wait(logcatSettings.waitTime.toLong())
                } catch (e: InterruptedException) {
                    // ignored
                }
            }
        }
    }

    /**
     * Runs the command represented by [args] and writes the result into the [builder].
     */
    private fun runCommand(builder: StringBuilder?, args: Array<out String>) {
        // An empty command runs nothing and leaves builder unchanged.
        if (args.isEmpty()) {
            return
        }

        var line: String?
        var process: Process? = null
        var reader: BufferedReader? = null

        @Suppress("TooGenericExceptionCaught", "SwallowedException")
        try {
            // Merging stderr into stdout lets one reader collect logcat's error output too.
            process = ProcessBuilder()
                .command(*args)
                .redirectErrorStream(true)
                .start()

            reader = BufferedReader(
                InputStreamReader(process.inputStream),
                logcatSettings.bufferBytes
            )

            // Each line is appended with its newline restored; a null builder throws here and the
            // catch ignores it.
            while (reader.readLine().also { line = it } != null) {
                builder!!.append(line).append('\n')
            }
        } catch (e: Exception) {
            // ignored
        } finally {
            // Destroying the process and closing the reader happen even when starting or reading
            // fails.
            process?.destroy()
            FileManager.closeQuietly(reader)
        }
    }

    /**
     * Collects the log named [logName] and writes [logBuffer] into the [file]
     * while the file is smaller than the configured maximum size.
     */
    private fun collectLogcat(
        file: File,
        logBuffer: StringBuilder?,
        logName: String
    ): Boolean {
        // The size is checked before collecting, so once the file reaches maxFileSize that log is
        // skipped on every later round; a missing file has length 0 and is collected.
        if (file.length() < logcatSettings.maxFileSize) {
            val buffer = logBuffer ?: StringBuilder()

            buffer.append("\n")

            // Example: bufferLines 500 with the main log builds logcat -t 500 -b main -v time
            // brief.
            val args: Array<String> = mutableListOf<String>().apply {
                add("logcat")
                add("-t")
                add("${logcatSettings.bufferLines}")
                add("-b")
                add(logName)
                add("-v")
                add("time")
                add("brief")
            }.toTypedArray()

            runCommand(builder = buffer, args = args)

            FileManager.writeToFile(logBuffer, file)

            return true
        }

        return false
    }

    private var mainLogFile: File? = null

    private var systemLogFile: File? = null

    /**
     * Guards the loop and also serves as its wait/notify monitor.
     */
    private val lock = Object()

    @Volatile
    private var started: Boolean = false

    /**
     * Both buffers start with bufferBytes capacity and grow as needed.
     */
    private val buffer = StringBuilder(logcatSettings.bufferBytes)

    private val secondaryBuffer = StringBuilder(logcatSettings.bufferBytes)

    private val logcatTask = WriterTask(1, this)

    private companion object {

        private val LOG_NAME_MAIN = "main"

        private val LOG_NAME_SYSTEM = "system"
    }
}

/*
 * Holds the file logger settings, a file manager and a configurator listener, and defines the
 * temporary log file as basePath joined with tempFileName.
 */
package com.vk.log.internal.utils

import com.vk.log.LogConfigurator
import com.vk.log.settings.FileLoggerSettings
import java.io.File

/**
 * Класс использует настройки файлового логгера, так как имеет дело с файлами лога.
 */
internal class LogFileCollector(
    internal val settings: FileLoggerSettings,
    private val fileManager: FileManager,
    private val listener: LogConfigurator
) {

    interface LogFileCallback

    /**
     * Временный файл лога.
     */
    internal val logFile = File(settings.basePath + File.separator + settings.tempFileName)


    companion object {

        // Flattens a list of files and directories into the regular files inside them, recursing
        // into subdirectories and skipping paths that do not exist. Each collected file has its
        // executable permission cleared as a side effect, and the Boolean result of that call is
        // ignored. An empty or unreadable directory contributes nothing.
        fun collectFiles(files: List<File>): ArrayList<File> {
            val filesCollected = ArrayList<File>()
            files.forEach {
                if (it.exists()) {
                    if (!it.isDirectory) {
                        filesCollected.add(it.setExecutable(false).let { _ -> it })
                    } else {
                        val filesFromDir = it.listFiles()?.toList() ?: emptyList()
                        filesCollected.addAll(collectFiles(filesFromDir))
                    }
                }
            }
            return filesCollected
        }
    }
}

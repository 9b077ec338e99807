package com.vk.log.settings

/**
 * Where the file logger writes: [basePath]/[dirName]/[fileName], with [headers] at the top of each file.
 */
class FileLoggerSettings(
    val basePath: String,
    val dirName: String,
    val fileName: String,
    val tempFileName: String,
    val headers: LogHeaders.LogHeadersConfig?
)

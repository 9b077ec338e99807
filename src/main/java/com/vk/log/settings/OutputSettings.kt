package com.vk.log.settings

/**
 * Where the log files go: [dirPath]/[fileName], archived as [archiveName].
 */
class OutputSettings(
    val appId: String,
    val dirPath: String,
    val headers: LogHeaders.LogHeadersConfig,
    val fileName: String,
    val archiveName: String
)

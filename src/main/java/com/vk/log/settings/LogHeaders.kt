/*
 * Builds a log file's header text from fixed entries plus entries computed on each call.
 */
package com.vk.log.settings

import android.content.Context

/**
 * Lines written at the top of each log file.
 */
object LogHeaders {

    class LogHeadersConfig(
        private val dynamicHeaders: () -> Map<String, String>,
        val contextProvider: () -> Context
    ) {
        private val headers = LinkedHashMap<String, String>()

        fun addHeader(name: String, value: String) {
            headers[name] = value
        }

        /**
         * Dynamic entries replace fixed entries of the same name; each line is the name, a space,
         * then the value.
         */
        fun text(): String = (headers + dynamicHeaders()).entries.joinToString("\n", postfix = "\n") { "${it.key} ${it.value}" }
    }
}

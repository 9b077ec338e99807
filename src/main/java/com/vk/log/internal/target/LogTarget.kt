/*
 * The base of log sinks; close does nothing unless a target overrides it.
 */
package com.vk.log.internal.target

import com.vk.log.L.LogType

abstract class LogTarget {

    abstract fun write(type: LogType, tag: String?, msg: String?, clearIfExists: Boolean)

    open fun close() {
    }
}

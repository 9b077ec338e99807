/*
 * Forwards each record to Android's Log.println at the level's priority, writing "EMPTY_MSG" when
 * the message is null.
 */
package com.vk.log.internal.target

import android.util.Log
import com.vk.log.L.LogType

class AndroidLogTarget : LogTarget() {

    override fun write(type: LogType, tag: String?, msg: String?, clearIfExists: Boolean) {
        Log.println(type.toLog(), tag, msg ?: "EMPTY_MSG")
    }
}

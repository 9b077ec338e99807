/*
 * Kind 0 forwards to DeviceInfoItem.handleValue. Any other kind reports the checker's elapsed time
 * and the user agent as a debug stats event, logs the duration and resets both timestamps.
 */
package com.my.tracker.obfuscated

import android.content.Context
import com.vk.auth.oauth.UserAgentHelper
import com.vk.stat.sak.scheme.DebugStatsEvent
import com.vk.superapp.perf.time.SuperAppKitPerformanceChecker
import org.json.JSONObject

class SuperAppPerfSaveTask(

    val target: Any?,
    val kind: Int,
    val argument: Any?

) : Runnable {

    override fun run() {
        when (kind) {
            0 -> DeviceInfoItem.handleValue(target as DeviceInfoItem, argument as String)
            else -> {
                val target = target as SuperAppKitPerformanceChecker
                val argument = argument as Context?
                val sb =  argument?.let { UserAgentHelper.buildUserAgent(it) }
                // For example, startTime 1000 and endTime 1250 give a duration of 250, sent as the
                // string "250".
                val duration = (target.endTime - target.startTime)

                stats.StatsEventSender(DebugStatsEvent(4, target.statsEventKey.eventName, target.performanceTag,
                    JSONObject().put("time", duration.toString())
                        .put("user_agent", sb?:"")
                        .toString())).send()

                target.log("Save = $duration")

                // Zeroing both timestamps keeps a stale interval out of the next measurement.
                target.startTime = 0L
                target.endTime = 0L

            }
        }
    }
}

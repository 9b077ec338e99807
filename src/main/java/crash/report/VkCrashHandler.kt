package crash.report

import com.vk.log.L
import com.vk.stat.sak.model.DebugStatsEventKey
import com.vk.stat.sak.scheme.DebugStatsEvent
import org.json.JSONObject
import stats.StatsEventSender
import kotlin.math.min

class VkCrashHandler(val userAgent: String) : Thread.UncaughtExceptionHandler {
    /**
     * Captured once, when this handler is constructed, so it chains to whatever default was
     * installed before.
     */
    val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Only crashes with a com.vk. frame somewhere in their cause chain are reported.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (isVkCrash(e)) {
            val stackTrace = e.stackTraceToString()
            val reportData = JSONObject().apply {
                // The stack trace is cut to at most 950 characters; a 2,000-character trace keeps
                // its first 950.
                put("stacktrace", stackTrace.substring(0, min(stackTrace.length, 950)))
                put("user_agent", userAgent)
            }.toString()

            val stat = StatsEventSender(DebugStatsEvent(6, DebugStatsEventKey.SUPERAPPKIT_CRASHES.eventName, null, reportData))
            stat.send()
            L.error(e)
        }
        // Every crash, reported or not, still reaches the earlier handler if one exists.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        // Walks the cause chain looking for a stack frame of a com.vk. class
        fun isVkCrash(throwable: Throwable?): Boolean =
            throwable != null && throwable.stackTrace?.let { stackTrace ->
                val isCurrentThreadVkCrash = stackTrace.any { it.className.contains("com.vk.") }
                // Recurses into the cause only when no frame matched. An exception without com.vk.
                // frames whose cause has one yields true. A null throwable or stack trace yields
                // false.
                if (!isCurrentThreadVkCrash) {
                    isVkCrash(throwable.cause)
                } else {
                    isCurrentThreadVkCrash
                }
            } ?: false
    }
}

package app.stats

import com.vk.stat.Stat
import com.vk.stat.sak.scheme.DebugStatsEvent
import org.json.JSONObject
import stats.StatsEventSender
import java.util.concurrent.TimeUnit

/**
 * One Runnable serves several jobs. kind picks the branch and decides how first and second are
 * cast, so a mismatched pair throws ClassCastException only when run. (Kinds 1 to 4 were other
 * libraries' own tasks, media3's analytics and renderer event dispatches and profileinstaller's
 * delayed install; those libraries hold them.)
 */
class DeferredTask(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
) : Runnable {

    constructor(first: String, kind: Int, second: Any?) : this(first as Any?, kind, second)

    override fun run() {
        when (kind) {
            0 -> {
                val eventType = first as String
                val params = second as Map<*, *>
                // Waits up to 5 seconds for Stat before sending the event
                Stat.initialized.await(5L, TimeUnit.SECONDS)
                // After the wait, Stat.settings may still be null, and in that case the event is
                // dropped, not retried.
                if (Stat.settings != null) {
                    val json = JSONObject()
                    for (entry in params.entries) {
                        // Every key and value must be a String or null, or the cast throws.
                        json.put(entry.key as String?, entry.value as String?)
                    }
                    val event = DebugStatsEvent(6, eventType, null, json.toString())
                    StatsEventSender(event).send()
                }
            }
        }
    }
}

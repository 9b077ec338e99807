package stat

import com.vk.stat.sak.scheme.DebugStatsEvent
import stat.event.StatEventSender

/** Hands one debug stats event to the stat engine. */
class DebugStatsReporter(private val event: DebugStatsEvent) : StatEventSender<DebugStatsEvent>() {

    override fun createEvent(): DebugStatsEvent = event

    fun report() {
        sendEvent()
    }
}

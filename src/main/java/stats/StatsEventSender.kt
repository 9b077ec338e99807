package stats

import event.SakEvent
import stat.event.StatEventSender

/**
 * Hands one ready event to Stat.
 */
class StatsEventSender(private val event: SakEvent) : StatEventSender<SakEvent>() {

    override fun createEvent(): SakEvent = event

    fun send() {
        sendEvent()
    }
}

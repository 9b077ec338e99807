/*
 * Turns each tracker event into a MyTracker event name plus a string parameter map and sends it
 * through MyTracker.trackEvent. track sends an event at once. flush drains the internal queue and
 * sends each polled event through the same sendEvent path. The parameter mapping and the name
 * mapping are two separate exhaustive when blocks over the sealed event type, so they must be kept
 * in step.
 */
package games.my.cloud.tracker

import com.my.tracker.MyTracker
import games.my.cloud.tracker.Tracker.TrackerEvent.*
import java.util.concurrent.ConcurrentLinkedQueue

internal class QueuedTracker : Tracker {

    override val trackerType: Tracker.TrackerType = Tracker.TrackerType.MyTracker
    /**
     * A concurrent queue lets flush poll while other threads use the same instance.
     */
    private val eventQueue: ConcurrentLinkedQueue<Tracker.TrackerEvent> = ConcurrentLinkedQueue()

    override fun flush() {
        while (eventQueue.isNotEmpty()) {
            // poll can return null if another thread empties the queue after the isNotEmpty check,
            // so the null case is skipped rather than sent.
            eventQueue.poll()?.let { sendEvent(it) }
        }
    }

    override fun track(event: Tracker.TrackerEvent) {
        sendEvent(event)
    }

    private fun sendEvent(event: Tracker.TrackerEvent) {
        // Optional fields add a pair only when non-null. For example, Queue(name = "x") yields
        // only customString2 to x, and CancelAutoRenewal always carries step and seq.
        val params: List<Pair<String, String>>? = when (event) {
            is OtherEvent -> event.parameters.toList()
            is CustomReg -> emptyList()
            is GameSession -> listOf("game_id" to event.gameId)
            is TariffOnWebBuySuccess -> listOf("user_id" to event.userId)
            is TariffOnWebBuyClick -> listOf("user_id" to event.userId)
            is TariffTvBuy -> listOf("user_id" to event.userId)
            is CancelAutoRenewal -> listOfNotNull(
                    "step" to event.step,
                    "seq" to event.sequence,
                    event.userId?.let { "userId" to it },
                    event.reason?.let { "reason" to it },
                    event.choice?.let { "choice" to it },
                    event.type?.let { "type" to it }
            )
            is CloudRegistration -> listOfNotNull(
                event.userId?.let { "userId" to it },
                event.userName?.let { "userName" to it },
                event.email?.let { "email" to it }
            )
            is Queue -> listOfNotNull(
                event.initialTime?.let { "customString1" to it },
                event.name?.let { "customString2" to it },
                event.initialNumber?.let { "customInt2" to it },
            )
        }
        // Only CustomReg and events with at least one parameter reach MyTracker.trackEvent; any other
        // empty list sends nothing.
        params.takeIf { !it.isNullOrEmpty() || event is CustomReg }?.let {
            // Picks the fixed name for each event kind, except OtherEvent, which supplies its own,
            // and sends the pairs as a map.
            MyTracker.trackEvent(
                    when (event) {
                        is OtherEvent -> event.eventName
                        is CustomReg -> "Reg_custom"
                        is GameSession -> "Game_Session"
                        is TariffOnWebBuySuccess -> "Success_Buy_Tariff_OnWeb"
                        is TariffOnWebBuyClick -> "Click_Buy_Tariff_OnWeb"
                        is TariffTvBuy -> "Buy_Tariff_TV"
                        is CancelAutoRenewal -> "cancel_autorenewal"
                        is CloudRegistration -> "cloud_registration"
                        is Queue -> "queue"
                    },
                    it.toMap()
            )
        }
    }
}

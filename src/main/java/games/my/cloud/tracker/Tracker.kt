/*
 * Defines the tracking contract: an implementation reports its tracker type, accepts events
 * through track, and offers flush. Events form a sealed hierarchy, so a when over them can be
 * exhaustive without an else branch.
 */
package games.my.cloud.tracker

interface Tracker {
    enum class TrackerType {
        MyTracker
    }

    /**
     * Adding a subclass forces every exhaustive when over TrackerEvent to handle it. In
     * QueuedTracker, that means both the parameter mapping and the name mapping.
     */
    sealed class TrackerEvent {
        data object CustomReg : TrackerEvent()
        data class OtherEvent(val eventName: String, val parameters: Map<String, String>) : TrackerEvent()
        data class GameSession(val gameId: String) : TrackerEvent()
        data class TariffOnWebBuySuccess(val userId: String) : TrackerEvent()
        data class TariffOnWebBuyClick(val userId: String) : TrackerEvent()
        data class TariffTvBuy(val userId: String) : TrackerEvent()
        data class CancelAutoRenewal(
                val step: String,
                val sequence: String,
                val userId: String?,
                val reason: String?,
                val choice: String?,
                val type: String?
        ) : TrackerEvent()
        /**
         * Every field defaults to null. QueuedTracker does not send a Queue event whose fields are
         * all null, because its parameter list is empty.
         */
        data class Queue(
            val initialTime: String? = null,
            val name: String? = null,
            val initialNumber: String? = null
        ) : TrackerEvent()
        /**
         * As with Queue, QueuedTracker does not send an instance whose fields are all null.
         */
        data class CloudRegistration(
            val userId: String? = null,
            val userName: String? = null,
            val email: String? = null
        ) : TrackerEvent()
    }

    val trackerType: TrackerType
    fun flush()
    fun track(event: TrackerEvent)
}

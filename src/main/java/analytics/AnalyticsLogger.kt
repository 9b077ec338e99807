/*
 * Defines the logging contract the app calls: one setter for user properties and one logger that
 * takes an event from a closed set of types. Each data event carries its string fields and prints
 * as a short name plus those fields. FivePagesEvent is a single object, and SilentEvent carries
 * nothing.
 */
package analytics

interface AnalyticsLogger {

    fun setUserProperty(propertyName: String, value: String?)

    fun logEvent(event: AnalyticsEvent)

    sealed class AnalyticsEvent {

        data class RegistrationEvent(val itemName: String) : AnalyticsEvent() {
            override fun toString() = "Registration(itemName=$itemName)"
        }

        data class AuthorizationEvent(val userId: String) : AnalyticsEvent() {
            override fun toString() = "Authorization(userId=$userId)"
        }

        data class PaymentEvent(val itemId: String, val platform: String) : AnalyticsEvent() {
            override fun toString() = "Payment(itemId=$itemId, platform=$platform)"
        }

        data class PurchaseEvent(val itemId: String, val platform: String) : AnalyticsEvent() {
            override fun toString() = "Purchase(itemId=$itemId, platform=$platform)"
        }

        data class GameSessionEvent(val gameId: String) : AnalyticsEvent() {
            override fun toString() = "GameSession(gameId=$gameId)"
        }

        object FivePagesEvent : AnalyticsEvent() {
            override fun equals(other: Any?) = other is FivePagesEvent

            /**
             * A fixed constant keeps hashCode consistent with equals, since every FivePagesEvent
             * compares equal.
             */
            override fun hashCode() = -318112832

            override fun toString() = "FivePages"
        }

        // Not a data class, so two SilentEvent instances compare by identity and are never equal.
        class SilentEvent : AnalyticsEvent()
    }
}

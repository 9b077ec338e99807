/*
 * Sends the app's analytics events to Firebase Analytics. logEvent maps each event type to a
 * Firebase event name and to a list of string parameters, then copies those parameters into a
 * Bundle. It logs only when a name exists, so a SilentEvent is built but never sent.
 */
package analytics

import android.os.Bundle
import analytics.AnalyticsLogger.AnalyticsEvent
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsLogger(val analytics: FirebaseAnalytics) : AnalyticsLogger {

    override fun setUserProperty(propertyName: String, value: String?) {
        analytics.setUserProperty(propertyName, value)
    }

    override fun logEvent(event: AnalyticsLogger.AnalyticsEvent) {
        // The when is exhaustive over the sealed class, so a new event type will not compile until
        // it gets a name here and parameters below; null means the event is not sent.
        val eventName = when (event) {
            is AnalyticsEvent.PurchaseEvent -> "purchase"
            is AnalyticsEvent.AuthorizationEvent -> "authorization"
            is AnalyticsEvent.FivePagesEvent -> "ER_5"
            is AnalyticsEvent.PaymentEvent -> "Payment"
            is AnalyticsEvent.RegistrationEvent -> "Registration"
            is AnalyticsEvent.GameSessionEvent -> "Game_Session"
            is AnalyticsEvent.SilentEvent -> null
        }

        val bundle = Bundle()
        // PurchaseEvent and PaymentEvent use the same keys, so PaymentEvent("42", "ios") yields
        // item_id=42 and ad_platform=ios.
        val params = when (event) {
            is AnalyticsEvent.AuthorizationEvent -> listOf("item_id" to event.userId)
            is AnalyticsEvent.FivePagesEvent -> emptyList()
            is AnalyticsEvent.PurchaseEvent -> listOf("item_id" to event.itemId, "ad_platform" to event.platform)
            is AnalyticsEvent.PaymentEvent -> listOf("item_id" to event.itemId, "ad_platform" to event.platform)
            is AnalyticsEvent.GameSessionEvent -> listOf("item_id" to event.gameId)
            is AnalyticsEvent.RegistrationEvent -> listOf("item_name" to event.itemName)
            is AnalyticsEvent.SilentEvent -> emptyList()
        }
        for ((key, value) in params) {
            bundle.putString(key, value)
        }

        // The Bundle is still built for SilentEvent, but nothing is sent for it.
        if (eventName != null) {
            analytics.logEvent(eventName, bundle)
        }
    }
}

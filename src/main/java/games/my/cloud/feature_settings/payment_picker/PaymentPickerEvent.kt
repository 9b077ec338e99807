/*
 * Events for the payment picker screen: setup, choosing a card by id, deleting, leaving, and
 * reporting a failure.
 */
package games.my.cloud.feature_settings.payment_picker

import games.my.cloud.base.ScreenEvent

sealed class PaymentPickerEvent : ScreenEvent {

    object Init : PaymentPickerEvent()

    data class ItemSelected(val cardId: String) : PaymentPickerEvent()

    object Delete : PaymentPickerEvent()

    object Exit : PaymentPickerEvent()

    data class Error(val throwable: Throwable) : PaymentPickerEvent()
}

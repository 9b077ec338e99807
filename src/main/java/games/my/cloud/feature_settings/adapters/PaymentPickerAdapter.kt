/*
 * Builds a list adapter for payment cards from one delegate, passing on callbacks for picking and
 * deleting a card, keyed by card number.
 */
package games.my.cloud.feature_settings.adapters

import adapter.delegate.DelegateAdapter
import games.my.cloud.feature_settings.adelegates.paymentPickerCardAdapterDelegate

class PaymentPickerAdapter(
    onCardPickerItemClicked: (cardNum: String) -> Unit,
    onCardPickerDeleteClicked: (cardNum: String) -> Unit
) : DelegateAdapter(
    paymentPickerCardAdapterDelegate(onCardPickerItemClicked, onCardPickerDeleteClicked)
)

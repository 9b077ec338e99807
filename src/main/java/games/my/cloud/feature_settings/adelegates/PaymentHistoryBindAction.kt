/*
 * Sets an onBind callback on a payment-history adapter item. The callback copies the item's name,
 * amount and time into the ItemPaymentBinding views and sends the item id to the constructor
 * callback when the row is tapped.
 */
package games.my.cloud.feature_settings.adelegates

import binding.AdapterItem
import games.my.cloud.feature_settings.databinding.ItemPaymentBinding

class PaymentHistoryBindAction(
    private val onPaymentItemClicked: (String) -> Unit
) : (AdapterItem<PaymentHistoryItem, ItemPaymentBinding>) -> Unit {

    override fun invoke(adapterDelegate: AdapterItem<PaymentHistoryItem, ItemPaymentBinding>) {
        // This only stores the callback. The item fields are read each time onBind runs, not when
        // invoke is called.
        adapterDelegate.onBind = {
            adapterDelegate.binding.paymentName.text = adapterDelegate.item.name
            adapterDelegate.binding.amount.text = adapterDelegate.item.amount
            adapterDelegate.binding.paymentTime.text = adapterDelegate.item.time
            adapterDelegate.binding.root.setOnClickListener {
                // The item is read at click time, so the id sent is the one bound at that moment.
                onPaymentItemClicked(adapterDelegate.item.id)
            }
        }
    }
}

/*
 * Works the same way as the payment row binding, but for card entries. The onBind callback sets
 * the name text and the icon image. When the root view is tapped, it sends the item id to
 * onCardItemClicked.
 */
package games.my.cloud.feature_settings.adelegates

import binding.AdapterItem
import games.my.cloud.feature_settings.databinding.ItemPaymentCardBinding

class PaymentHistoryCardBindAction(
    private val onCardItemClicked: (String) -> Unit
) : (AdapterItem<PaymentHistoryCardItem, ItemPaymentCardBinding>) -> Unit {

    override fun invoke(adapterDelegate: AdapterItem<PaymentHistoryCardItem, ItemPaymentCardBinding>) {
        adapterDelegate.onBind = {
            adapterDelegate.binding.paymentName.text = adapterDelegate.item.name
            adapterDelegate.binding.paymentType.setImageResource(adapterDelegate.item.icon)
            adapterDelegate.binding.root.setOnClickListener {
                onCardItemClicked(adapterDelegate.item.id)
            }
        }
    }
}

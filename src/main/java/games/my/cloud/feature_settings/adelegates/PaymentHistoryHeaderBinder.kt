/*
 * Fills the header row binding by setting its header view to the item's header string.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.feature_settings.databinding.ItemPaymentHeaderBinding

import binding.AdapterItem

object PaymentHistoryHeaderBinder : (AdapterItem<PaymentHistoryHeaderItem, ItemPaymentHeaderBinding>) -> Unit {
    override fun invoke(adapterItem: AdapterItem<PaymentHistoryHeaderItem, ItemPaymentHeaderBinding>) {
        // Text is applied only when the stored onBind lambda runs, and invoke itself changes no
        // view.
        adapterItem.onBind = {
            adapterItem.binding.header.setText(adapterItem.item.header)
        }
    }
}

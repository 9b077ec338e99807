/*
 * Fills a details row binding from a PaymentHistoryDetailsItem: the title comes from a string
 * resource id and the value is literal text.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.feature_settings.databinding.ItemPaymentDetailsBinding

import binding.AdapterItem

object PaymentHistoryDetailsBinder : (AdapterItem<PaymentHistoryDetailsItem, ItemPaymentDetailsBinding>) -> Unit {
    override fun invoke(adapterItem: AdapterItem<PaymentHistoryDetailsItem, ItemPaymentDetailsBinding>) {
        // Text is set only when the stored onBind lambda runs, not during invoke.
        adapterItem.onBind = {
            adapterItem.binding.title.setText(adapterItem.item.title)
            adapterItem.binding.value.setText(adapterItem.item.value)
        }
    }
}

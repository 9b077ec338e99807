/*
 * Builds the bind step for the no-card row. Each bind sets a click listener on its choose action,
 * and that listener calls onChoiceClicked.
 */
package games.my.cloud.feature_settings.adelegates

import binding.AdapterItem
import games.my.cloud.feature_settings.databinding.ItemPaymentNoCardBinding

@Suppress("FunctionName")
internal fun PaymentHistoryNoCardConfigurator(onChoiceClicked: () -> Unit): (AdapterItem<PaymentHistoryNoCardItem, ItemPaymentNoCardBinding>) -> Unit {
    return { adapterDelegate ->
        adapterDelegate.onBind = {
            adapterDelegate.binding.actionChoose.setOnClickListener { onChoiceClicked() }
        }
    }
}

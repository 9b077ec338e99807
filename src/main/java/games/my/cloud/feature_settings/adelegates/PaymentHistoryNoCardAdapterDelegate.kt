/*
 * Assembles a DslListAdapterDelegateVB whose configurator receives the no-argument choice
 * callback; each call constructs a new inflater and configurator.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB

fun paymentHistoryNoCardAdapterDelegate(
    onChoiceClicked: () -> Unit,
) = DslListAdapterDelegateVB(
    PaymentHistoryNoCardInflater(),
    PaymentHistoryNoCardItemMatcher,
    PaymentHistoryNoCardConfigurator(onChoiceClicked),
)

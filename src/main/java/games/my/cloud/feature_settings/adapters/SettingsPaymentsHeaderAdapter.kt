/*
 * Builds one list adapter from three payment history delegates: a header with no callback, a card
 * row wired to onCardItemClicked with a string, and a no-card row wired to onChoiceClicked.
 */
package games.my.cloud.feature_settings.adapters

import adapter.delegate.DelegateAdapter
import games.my.cloud.feature_settings.adelegates.paymentHistoryCardAdapterDelegate
import games.my.cloud.feature_settings.adelegates.paymentHistoryHeaderAdapterDelegate
import games.my.cloud.feature_settings.adelegates.paymentHistoryNoCardAdapterDelegate

class SettingsPaymentsHeaderAdapter(
    onCardItemClicked: (String) -> Unit,
    onChoiceClicked: () -> Unit
) : DelegateAdapter(
    paymentHistoryHeaderAdapterDelegate(),
    paymentHistoryCardAdapterDelegate(onCardItemClicked),
    paymentHistoryNoCardAdapterDelegate(onChoiceClicked)
)

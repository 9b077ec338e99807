/*
 * Paged list adapter for payment history with one delegate that gets the item click callback keyed
 * by id.
 */
package games.my.cloud.feature_settings.adapters

import adapter.delegate.PagingDelegateAdapter
import games.my.cloud.feature_settings.adelegates.paymentHistoryAdapterDelegate

class SettingsPaymentsAdapter(onPaymentItemClicked: (id: String) -> Unit): PagingDelegateAdapter(
    paymentHistoryAdapterDelegate(onPaymentItemClicked)
)

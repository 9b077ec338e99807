/*
 * List adapter holding a single payment history details delegate, which takes no callbacks.
 */
package games.my.cloud.feature_settings.adapters

import adapter.delegate.DelegateAdapter
import games.my.cloud.feature_settings.adelegates.paymentHistoryDetailsAdapterDelegate

class SettingsPaymentsDetailsAdapter : DelegateAdapter(paymentHistoryDetailsAdapterDelegate())

/*
 * Adapter for hour-package items, with onBackPressed passed into its single tariffHourDelegate.
 */
package games.my.cloud.feature_tariff.adapters

import adapter.delegate.DelegateAdapter

class TariffHourAdapter(
    onBackPressed: () -> Unit
) : DelegateAdapter(tariffHourDelegate(onBackPressed))

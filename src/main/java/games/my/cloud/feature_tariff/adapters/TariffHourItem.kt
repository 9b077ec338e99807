/*
 * Bound row values: title text, text color, dot visibility.
 */
package games.my.cloud.feature_tariff.adapters

import games.my.cloud.adelegate.ADItem

data class TariffHourItem(val title: String, val color: Int, val showDot: Boolean) : ADItem

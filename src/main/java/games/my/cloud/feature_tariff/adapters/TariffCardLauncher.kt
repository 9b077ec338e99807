/*
 * Holds one icon drawable resource id, defaulting to the download-file drawable.
 */
package games.my.cloud.feature_tariff.adapters

import games.my.cloud.feature_tariff.R

data class TariffCardLauncher(val iconRes : Int = R.drawable.ic_tariff_download_file)

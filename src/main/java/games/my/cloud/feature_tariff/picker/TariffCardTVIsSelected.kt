/*
 * Each call creates a new mutable state holding false, and callers do not share it.
 */
package games.my.cloud.feature_tariff.picker

import androidx.compose.runtime.mutableStateOf

internal val TariffCardTVIsSelected = { mutableStateOf(false) }

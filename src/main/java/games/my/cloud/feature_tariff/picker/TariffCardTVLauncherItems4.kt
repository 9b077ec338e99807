/*
 * Supplies lazy-list item content that renders TariffLauncher for items[index]. Any element that
 * is not a TariffCardLauncher throws ClassCastException when composed.
 */
package games.my.cloud.feature_tariff.picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import games.my.cloud.feature_tariff.adapters.TariffCardLauncher

internal val TariffCardTVLauncherItems4 =
    { items: List<Any?> ->
        val content: @Composable LazyItemScope.(Int) -> Unit = { item ->
            TariffLauncher(items[item] as TariffCardLauncher)
        }
        content
    }

/*
 * Holds one plan card's display values for the adapter. Mappings builds it, setting isBuyable to
 * false and using the current-plan button text for the user's plan.
 */
package games.my.cloud.feature_tariff.adapters

import games.my.cloud.adelegate.ADItem

data class TariffCardItem(
    val id: String,
    val title: String,
    val features: List<TariffFeatureCardItem>,
    val buyButtonText: String,
    val isBuyable: Boolean,
    val launchersText: String,
    val launchers: List<TariffCardLauncher>,
    val label: String?,
    val discount: String?,
    val discountDelta: String?,
    val price: String,
    val description: String?
) : ADItem

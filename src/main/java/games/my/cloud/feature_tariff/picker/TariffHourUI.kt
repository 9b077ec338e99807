/*
 * Immutable display values for one hourly tariff option: texts, prices, discount and icon.
 */
package games.my.cloud.feature_tariff.picker

data class TariffHourUI(
    val actionText: String,
    val isBasic: Boolean,
    val priceString: String,
    val priceInitial: String?,
    val discountDeltaString: String?,
    val iconRes: Int,
    val iconAlpha: Float,
)

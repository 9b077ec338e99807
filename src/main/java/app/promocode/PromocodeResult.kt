/*
 * Models promocode outcomes: nothing, discounted tariffs, granted hours or days, free text, or an
 * error message.
 */
package app.promocode

import games.my.cloud.remotedata.dto.TariffPlanResponse

sealed class PromocodeResult {
    /**
     * Also returned by the repository when the request fails with IllegalStateException.
     */
    object Empty : PromocodeResult()
    data class Discount(val listTariffResponse: List<TariffPlanResponse>) : PromocodeResult()
    data class SuccessHour(val hours: Int) : PromocodeResult()
    data class SuccessMonthly(val days: Int) : PromocodeResult()
    data class Other(val text: String) : PromocodeResult()
    data class Error(val error: String) : PromocodeResult()
}

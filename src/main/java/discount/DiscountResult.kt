/*
 * Models outcomes of loading discounts: loaded tariff plans, nothing found, an error, a monthly or
 * hourly success with its count, or free text.
 */
package discount

import games.my.cloud.remotedata.dto.TariffPlanResponse

sealed class DiscountResult {
    data class DiscountLoaded(val response: List<TariffPlanResponse>) : DiscountResult() {
        override fun toString(): String = "Discount(response=$response)"
    }

    /**
     * A singleton carrying no data, so every empty result is this same instance.
     */
    object DiscountEmpty : DiscountResult()

    data class DiscountFailed(val error: Error) : DiscountResult() {
        override fun toString(): String = "Error(error=$error)"
    }

    data class SuccessMonthly(val days: Int) : DiscountResult()

    data class SuccessHour(val hours: Int) : DiscountResult()

    data class DiscountOther(val text: String) : DiscountResult() {
        override fun toString(): String = "Other(text=$text)"
    }
}

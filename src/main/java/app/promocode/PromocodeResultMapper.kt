/*
 * Translates each DiscountResult case into the matching PromocodeResult case, one to one, copying
 * its payload field.
 */
package app.promocode

import discount.DiscountResult

/**
 * As an expression with no else branch, this when must name every DiscountResult case.
 */
fun DiscountResult.toPromocodeResult(): PromocodeResult = when (this) {
    DiscountResult.DiscountEmpty -> PromocodeResult.Empty
    is DiscountResult.DiscountFailed -> PromocodeResult.Error(error = this.error.toString())
    is DiscountResult.DiscountLoaded -> PromocodeResult.Discount(listTariffResponse = this.response)
    is DiscountResult.SuccessMonthly -> PromocodeResult.SuccessMonthly(days = this.days)
    is DiscountResult.SuccessHour -> PromocodeResult.SuccessHour(hours = this.hours)
    is DiscountResult.DiscountOther -> PromocodeResult.Other(text = this.text)
}

/*
 * Closed set of events the tariff picker screen can emit, covering navigation, errors, switching
 * between plan and discount views, and purchase flows; because the class is sealed, a when over it
 * can be exhaustive.
 */
package games.my.cloud.feature_tariff.picker

import games.my.cloud.base.ScreenEvent

sealed class TariffPickerEvent : ScreenEvent {
    object Init : TariffPickerEvent()
    object GoMain : TariffPickerEvent()
    object GoPromocode : TariffPickerEvent()
    data class Error(val throwable: Throwable) : TariffPickerEvent()

    object SwitchToPlans : TariffPickerEvent()
    object SwitchToDiscount : TariffPickerEvent()
    object PlanSwitchToHourConfirmation : TariffPickerEvent()

    object ShowSuccessSber : TariffPickerEvent()
    /**
     * Carries both an invoice id and a fallback plan id, so handlers receive the two together.
     */
    data class BuySber(val invoiceId: String, val fallbackPlanId: String) : TariffPickerEvent()
    data class BuyDiscount(val planId: String, val url: String) : TariffPickerEvent()
    data class BuyOnWebWarning(val planId: String) : TariffPickerEvent()

    data class BuyOnWebTV(val backOnActionMode: Boolean = false) : TariffPickerEvent()
}

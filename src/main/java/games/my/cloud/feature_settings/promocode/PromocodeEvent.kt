/*
 * Defines the one-shot events that the promo code screen's view model sends to its fragment.
 */
package games.my.cloud.feature_settings.promocode

import games.my.cloud.base.ScreenEvent

sealed class PromocodeEvent : ScreenEvent {
    object GoToCurrentTariff : PromocodeEvent()
    data class Error(val throwable: Throwable) : PromocodeEvent()
    data class CheckRetry(val code: String) : PromocodeEvent()
}

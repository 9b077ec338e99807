/*
 * Screen events for the TV promo code flow: failures with a type, success amounts, errors, and
 * sign-in or sign-out navigation.
 */
package games.my.cloud.feature_settings.promocode.tv

import games.my.cloud.base.ScreenEvent

sealed class PromocodeTVEvent : ScreenEvent {
    /**
     * The text is read only for OTHER; the other fail types use string resources in the fragment.
     */
    data class Fail(
        val failType: PromocodeTVFailType,
        val text: String = ""
    ) : PromocodeTVEvent()

    data class SuccessHour(val amount: String) : PromocodeTVEvent()

    data class SuccessMonth(val amount: String) : PromocodeTVEvent()

    data class Error(val throwable: Throwable) : PromocodeTVEvent()

    object LogInEvent : PromocodeTVEvent()

    object LogOutEvent : PromocodeTVEvent()

    companion object {
        enum class PromocodeTVFailType {
            OTHER, DOESNOT_EXIST, CANT_BE_ACTIVATED,
        }
    }
}

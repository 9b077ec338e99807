package games.my.cloud.feature_tariff.type_picker

import games.my.cloud.base.ScreenEvent

/**
 * Screen events handled by TariffTypePickerFragment.handleEvents; being sealed lets that when
 * expression cover every case without an else.
 */
sealed class TypeEvent : ScreenEvent {
    data class OpenBuyUrl(val url: String) : TypeEvent()
    data class Buy(val planId: String) : TypeEvent()
    object GoToMain : TypeEvent()
    data class Error(val throwable: Throwable) : TypeEvent()
}

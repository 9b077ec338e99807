/*
 * Discount screen events: a load failure carrying its cause, or a move to tariffs or library.
 */
package games.my.cloud.feature_library.inapp

import games.my.cloud.base.ScreenEvent

sealed class DiscountEvent : ScreenEvent {

    data class Error(val throwable: Throwable) : DiscountEvent()

    object GoToTariffs : DiscountEvent()

    object GoToLibrary : DiscountEvent()
}

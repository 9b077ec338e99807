/*
 * Defines the closed set of outcomes the quit screen reacts to: a failure carrying its throwable,
 * backing out, or confirming exit.
 */
package games.my.cloud.feature_settings.quit

import games.my.cloud.base.ScreenEvent

sealed class QuitEvent : ScreenEvent {
    data class Error(val throwable: Throwable) : QuitEvent()

    object GoBack : QuitEvent()

    object Success : QuitEvent()
}

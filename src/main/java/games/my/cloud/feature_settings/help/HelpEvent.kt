/*
 * Help screen one-time events; the only event wraps a caught throwable.
 */
package games.my.cloud.feature_settings.help

import games.my.cloud.base.ScreenEvent

sealed class HelpEvent : ScreenEvent {
    data class Error(val throwable: Throwable) : HelpEvent()
}

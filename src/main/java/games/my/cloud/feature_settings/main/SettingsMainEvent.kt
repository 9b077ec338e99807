/*
 * Lists settings-screen events: singleton click and logout signals, plus an error variant wrapping
 * a throwable.
 */
package games.my.cloud.feature_settings.main

import games.my.cloud.base.ScreenEvent

sealed class SettingsMainEvent : ScreenEvent {
    object OnProfileClicked: SettingsMainEvent()
    object OnTariffClicked: SettingsMainEvent()
    object OnSessionsClicked: SettingsMainEvent()
    object OnPaymentsClicked: SettingsMainEvent()
    object OnOfferwallClicked: SettingsMainEvent()
    object OnNotificationsClicked: SettingsMainEvent()
    object OnPromocodeClicked: SettingsMainEvent()
    object OnLoggedOut: SettingsMainEvent()
    /**
     * This is the only variant that carries data, and being a data class, two errors compare equal
     * when their throwables are equal.
     */
    data class Error(val throwable: Throwable): SettingsMainEvent()
}

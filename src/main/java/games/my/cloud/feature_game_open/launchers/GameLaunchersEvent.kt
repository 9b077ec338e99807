/*
 * One-time screen events: load launchers for a game id, report a failure, or go back with the
 * chosen launcher id.
 */
package games.my.cloud.feature_game_open.launchers

import games.my.cloud.base.ScreenEvent

sealed class GameLaunchersEvent : ScreenEvent {
    data class LoadLaunchers(val gameId: Int) : GameLaunchersEvent()
    data class Error(val throwable: Throwable) : GameLaunchersEvent()
    data class GoBack(val launcherToPlay: Int) : GameLaunchersEvent()
}

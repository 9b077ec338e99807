/*
 * Closed set of screen events for the game queue: requests to load queue data, start the game or
 * start tracking, plus events that carry a launch URL, an error, or save-dialog details.
 */
package games.my.cloud.feature_game_open.queue

import games.my.cloud.base.ScreenEvent

sealed class GameQueueEvent : ScreenEvent {
    object GetQueueData : GameQueueEvent()
    object StartGame : GameQueueEvent()

    data class Launch(
        val url: String,
    ) : GameQueueEvent()

    data class Error(
        val throwable: Throwable,
    ) : GameQueueEvent()

    data class ShowSaveDialog(
        val launcherId: Int,
        val gameName: String,
        val playedMinutes: Int,
    ) : GameQueueEvent()

    object StartQueueTracker : GameQueueEvent()
}

/*
 * The one-time events of the queue save screen: go back, proceed, or report a thrown error.
 */
package games.my.cloud.feature_game_open.queue

import games.my.cloud.base.ScreenEvent

sealed class GameQueueSaveEvent : ScreenEvent {
    object OnBack : GameQueueSaveEvent()
    object OnProceed : GameQueueSaveEvent()

    data class Error(val t: Throwable) : GameQueueSaveEvent()
}

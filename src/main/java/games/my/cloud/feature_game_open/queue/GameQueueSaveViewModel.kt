/*
 * Turns the user's answer on the queue save screen into one-time events. Confirming ends the
 * launcher's sessions and then emits OnProceed, declining emits OnBack, and errors passed to
 * errorHandler become Error events.
 */
package games.my.cloud.feature_game_open.queue

import games.my.cloud.base.BaseViewModel
import games.my.cloud.repositories.games.GamesRepository

class GameQueueSaveViewModel(
    val gamesRepository: GamesRepository
) : BaseViewModel<GameQueueSaveEvent>() {

    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.value = GameQueueSaveEvent.Error(it)
    }

    fun onConfirm(launcherId: Int) {
        launchCatching {
            // -1 means there is no launcher, so the repository is skipped and the screen goes
            // back.
            if (launcherId == -1) {
                return@launchCatching onDecline()
            }
            gamesRepository.forceKillSessions(launcherId)
            _oneTimeEvents.value = GameQueueSaveEvent.OnProceed
        }
    }

    fun onDecline() {
        _oneTimeEvents.value = GameQueueSaveEvent.OnBack
    }

}

/*
 * Drives a dialog for cancelling the game queue: confirming clears the queue through the
 * repository and declining goes back, with each outcome or error sent to the view as a one-time
 * event.
 */
package games.my.cloud.featureroot

import games.my.cloud.base.BaseViewModel
import games.my.cloud.repositories.games.GamesRepository

class CancelQueueDialogViewModel(
    private val gamesRepository: GamesRepository
) : BaseViewModel<CancelQueueDialogEvent>() {

    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.value = CancelQueueDialogEvent.Error(it)
    }

    fun onConfirm() {
        launchCatching {
            gamesRepository.clearQueue()
            // Reached only if clearQueue returns without throwing.
            _oneTimeEvents.value = CancelQueueDialogEvent.CancelQueue
        }
    }

    fun onDecline() {
        _oneTimeEvents.value = CancelQueueDialogEvent.GoBack
    }
}

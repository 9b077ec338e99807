package games.my.cloud.featureroot

import games.my.cloud.base.BaseViewModel
import games.my.cloud.repositories.games.GamesRepository

class CancelQueueDialogViewModel(
    private val gamesRepository: GamesRepository
) : BaseViewModel<CancelQueueDialogEvent>() {

    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.l(CancelQueueDialogEvent.Error(it))
    }

    fun onConfirm() {
        launchCatching {
            gamesRepository.clearQueue()
            // Sent only after loadCategories returns; if it throws, CancelQueue is never emitted.
            _oneTimeEvents.l(CancelQueueDialogEvent.CancelQueue)
        }
    }

    fun onDecline() {
        _oneTimeEvents.l(CancelQueueDialogEvent.GoBack)
    }
}

/*
 * Holds no state of its own; any error sent to its handler becomes a one-time Error event that the
 * fragment then handles.
 */
package games.my.cloud.feature_game_open.only_mail

import dagger.hilt.android.lifecycle.HiltViewModel
import games.my.cloud.base.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class OnlyMailViewModel @Inject constructor() : BaseViewModel<OnlyMailEvent>() {

    override val errorHandler: (Throwable) -> Unit = { throwable ->
        _oneTimeEvents.value = OnlyMailEvent.Error(throwable)
    }
}

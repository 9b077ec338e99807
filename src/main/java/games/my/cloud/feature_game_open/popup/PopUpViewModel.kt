/*
 * View model with no state of its own that turns any reported failure into a one-time
 * PopUpEvent.Error for the fragment.
 */
package games.my.cloud.feature_game_open.popup

import dagger.hilt.android.lifecycle.HiltViewModel
import games.my.cloud.base.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class PopUpViewModel @Inject constructor() : BaseViewModel<PopUpEvent>() {

    override val errorHandler: (Throwable) -> Unit =
        { throwable -> _oneTimeEvents.value = PopUpEvent.Error(throwable) }
}

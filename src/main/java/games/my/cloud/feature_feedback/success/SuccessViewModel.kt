/*
 * Shows the success screen for one second, then emits GoBack; any error thrown in the coroutine is
 * posted as an Error event.
 */
package games.my.cloud.feature_feedback.success

import games.my.cloud.base.BaseViewModel
import kotlinx.coroutines.delay

class SuccessViewModel: BaseViewModel<SuccessEvent>() {

    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.postValue(SuccessEvent.Error(it))
    }

    fun loadScreen() {
        launchCatching {
            delay(1000)
            _oneTimeEvents.value = SuccessEvent.GoBack
        }
    }
}

/*
 * Turns a send click into a GoToMain event, and failures inside launchCatching are posted as Error
 * events instead.
 */
package games.my.cloud.feature_feedback.other

import games.my.cloud.base.BaseViewModel

class OtherViewModel : BaseViewModel<OtherEvent>() {

    override val errorHandler: (Throwable) -> Unit = { throwable ->
        _oneTimeEvents.postValue(OtherEvent.Error(throwable))
    }

    fun onSendClicked() {
        launchCatching {
            _oneTimeEvents.value = OtherEvent.GoToMain
        }
    }
}

/*
 * View model whose error handler turns each throwable into an Error one-time event for observers.
 */
package games.my.cloud.base.common_screens

import games.my.cloud.base.BaseViewModel

class CommonSuccessViewModel : BaseViewModel<CommonSuccessEvent>() {

    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.value = CommonSuccessEvent.Error(it)
    }
}

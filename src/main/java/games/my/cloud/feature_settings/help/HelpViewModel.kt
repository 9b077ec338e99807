/*
 * Help view model whose error handler posts each throwable it receives as a one-time
 * HelpEvent.Error.
 */
package games.my.cloud.feature_settings.help

import games.my.cloud.base.BaseViewModel

class HelpViewModel : BaseViewModel<HelpEvent>() {

    override val errorHandler: (Throwable) -> Unit = { throwable ->
        _oneTimeEvents.postValue(HelpEvent.Error(throwable))
    }
}

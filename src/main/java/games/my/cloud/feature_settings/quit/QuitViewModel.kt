/*
 * Turns every error reported to this view model into a QuitEvent.Error one-time event.
 */
package games.my.cloud.feature_settings.quit

import games.my.cloud.base.BaseViewModel

class QuitViewModel : BaseViewModel<QuitEvent>() {

    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.value = QuitEvent.Error(it)
    }
}

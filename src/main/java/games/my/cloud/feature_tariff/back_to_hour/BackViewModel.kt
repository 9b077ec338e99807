/*
 * Turns every error passed to its errorHandler into a BackEvent.Error one-time event for the
 * fragment.
 */
package games.my.cloud.feature_tariff.back_to_hour

import games.my.cloud.base.BaseViewModel

class BackViewModel : BaseViewModel<BackEvent>() {

    override val errorHandler: (Throwable) -> Unit = { _oneTimeEvents.postValue(BackEvent.Error(it)) }
}

/*
 * Wraps each error passed to errorHandler into a one-time Error event for the fragment.
 */
package games.my.cloud.feature_offerwall.reward_success

import games.my.cloud.base.BaseViewModel

class OfferwallRewardSuccessViewModel : BaseViewModel<OfferwallRewardSuccessEvent>() {

    override val errorHandler: (Throwable) -> Unit = { err: Throwable ->
        _oneTimeEvents.value = OfferwallRewardSuccessEvent.Error(err)
    }
}

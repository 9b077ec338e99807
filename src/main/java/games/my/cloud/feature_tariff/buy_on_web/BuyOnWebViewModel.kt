/*
 * Runs a purchase made on the web. getBuyLink records the current plan id, clears the games queue
 * when there is no plan, decides whether the purchase should change the plan id, then requests a
 * payment URL and emits it as an OpenLink event. When the user returns, onReturnFromWebView
 * reloads the user until the plan id differs from the recorded one, or at once if no change is
 * expected, then emits Success. The waitingForNewPlan and planBeforeBuy fields carry state between
 * these calls, so getBuyLink must run first.
 */
package games.my.cloud.feature_tariff.buy_on_web

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import games.my.cloud.base.BaseViewModel
import games.my.cloud.repositories.games.GamesRepository
import games.my.cloud.repositories.tariff.TariffRepository
import games.my.cloud.tracker.Tracker
import games.my.cloud.userrepository.user.RepoCurrentTariff
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.delay

class BuyOnWebViewModel(
    private val tariffRepository: TariffRepository,
    private val userRepository: UserRepository,
    private val gamesRepository: GamesRepository,
    private val tracker: Tracker,
) : BaseViewModel<BuyOnWebEvent>() {

    /**
     * Set by checkIfPlanGonnaChange and cleared only by the polling loop once the plan id changes.
     */
    private var waitingForNewPlan: Boolean = false
    private var planBeforeBuy: String = ""


    private val _showLoader = MutableLiveData(false)
    val showLoader: LiveData<Boolean> = _showLoader

    /**
     * postValue lets the error event be posted from any thread, unlike the value assignments used
     * elsewhere.
     */
    override val errorHandler = { t: Throwable ->
        _oneTimeEvents.postValue(
            BuyOnWebEvent.Error(t)
        )
    }

    /**
     * Example: current plan "month1" and planToBuy "hour5". The new id does not contain the old
     * one, so a change is expected. An active monthly subscription with an "hour" purchase then
     * resets the flag to false.
     */
    private fun checkIfPlanGonnaChange(oldPlan: RepoCurrentTariff, planToBuy: String) {

        waitingForNewPlan =
            oldPlan.planId.isEmpty() || !planToBuy.contains(oldPlan.planId)

        // some purchases do not change the plan id, so there is nothing to wait for
        if (waitingForNewPlan) {
            if (oldPlan.isMonthlyPlan && planToBuy.startsWith("hour") && oldPlan.isActiveSubscription)
                waitingForNewPlan = false
            if (planToBuy.contains("overlimit"))
                waitingForNewPlan = false
        }
    }

    private suspend fun checkWhilePlanNotChanged() {
        // Polls every 500 ms and stops only when the reloaded planId differs from planBeforeBuy.
        while (waitingForNewPlan) {
            delay(500)
            userRepository.loadUser()// refresh user data
            if (
                planBeforeBuy != userRepository.getCurrentTariffData()!!.planId
            ) {
                waitingForNewPlan = false
            }
        }

        // sync user once more before reporting success
        userRepository.loadUser()

        _showLoader.value = false
        _oneTimeEvents.value = BuyOnWebEvent.Success
    }

    /**
     * Only a user whose plan id is empty gets the queue cleared, and a failure does not stop the
     * purchase.
     */
    private suspend fun clearQueue(currentTariffPlan: String) {
        if (currentTariffPlan.isEmpty()) {
            try {
                gamesRepository.clearQueue()
            } catch (t: Throwable) {
                // failures are ignored here
            }
        }
    }

    fun getBuyLink(planId: String) {
        launchCatching {
            _showLoader.value = true
            val currentTariff = userRepository.getCurrentTariffData()!!
            planBeforeBuy = currentTariff.planId
            clearQueue(planBeforeBuy)
            checkIfPlanGonnaChange(currentTariff, planId)

            // Product ids carry the app's prefix ("games.my.cloud.overlimit"), so the kind is found inside.
            if (!planId.contains("overlimit")) {
                val url = tariffRepository.requestPaymentUrl(false, planId)
                _oneTimeEvents.value = BuyOnWebEvent.OpenLink(
                    url,
                    planId
                )
                _showLoader.value = false
                return@launchCatching
            }

            // Overlimit purchases are paid with the user's overlimitId, not planId. If that id is
            // null, the loader is hidden and no event is emitted.
            val overlimitId =
                userRepository.getCurrentTariffData()!!.overlimitId ?: run {
                    _showLoader.value = false
                    return@launchCatching
                }

            // toInt().toString() turns "07" into "7" and throws NumberFormatException for a
            // non-numeric id.
            val url = tariffRepository.requestPaymentUrl(true, overlimitId.toInt().toString())
            _oneTimeEvents.value = BuyOnWebEvent.OpenLink(
                url,
                planId
            )
            _showLoader.value = false
        }
    }

    fun buyOnGooglePlay(planId: String) {
        launchCatching {
            // intentionally does nothing
        }
    }

    fun eventOnClickBuyTariffWeb() {
        launchCatching {
            val profile = userRepository.getUserProfileInfo()
            tracker.track(Tracker.TrackerEvent.TariffOnWebBuyClick(profile.id))
        }
    }

    fun onDismissWebView() {
        launchCatching {
            delay(300)
            _oneTimeEvents.setValue(BuyOnWebEvent.Dismissed)
        }
    }

    fun onReturnFromWebView() {
        launchCatching {
            _showLoader.value = true
            checkWhilePlanNotChanged()
        }
    }

}

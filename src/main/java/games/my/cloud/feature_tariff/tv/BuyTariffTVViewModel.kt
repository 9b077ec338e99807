/*
 * Loads the user to find out whether a tariff is active, and after the user confirms a purchase it
 * waits, reloads the user and reports success if the purchase had a visible effect. The screen
 * reads three StateFlows for the tariff flag, loading and success. Work runs in launchCatching,
 * and a failure goes to errorHandler, which posts an Error event.
 */
package games.my.cloud.feature_tariff.tv

import games.my.cloud.base.BaseViewModel
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BuyTariffTVViewModel(private val userRepository: UserRepository) : BaseViewModel<BuyTariffTVEvent>() {

    private val _hasActiveTariffState = MutableStateFlow(false)
    val hasActiveTariffState = _hasActiveTariffState.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _isSuccess = MutableStateFlow(false)
    val isSuccess = _isSuccess.asStateFlow()

    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.postValue(BuyTariffTVEvent.Error(it))
    }

    /**
     * Repeat is registered as the retry event before loading, and clearRepeatable is reached only
     * if the load finishes without throwing.
     */
    fun loadScreen() {
        launchCatching {
            makeRepeatable(BuyTariffTVEvent.Repeat)
            _isLoading.emit(true)
            userRepository.loadUser()
            _hasActiveTariffState.emit(userRepository.hasActiveTariff())
            _isLoading.emit(false)
            clearRepeatable()
        }
    }

    /**
     * Sets loading and suspends the caller for 3000 ms; onOkPressed calls it before reloading the
     * user.
     */
    suspend fun waitForUpdate() {
        _isLoading.emit(true)
        delay(3000)
    }

    fun onOkPressed() {
        launchCatching {
            // Flag and plan id are captured before the reload. For example, wasActive false and
            // nowActive true counts as success, and so does an unchanged flag with a different
            // plan id.
            val wasActive = hasActiveTariffState.value
            val tariffId = userRepository.getCurrentTariffData()!!.planId

            _isLoading.emit(true)
            waitForUpdate()
            userRepository.loadUser()
            val nowActive = userRepository.hasActiveTariff()
            // The purchase counts as done once the subscription state or the tariff has changed
            if (wasActive != nowActive || tariffId != userRepository.getCurrentTariffData()!!.planId) {
                _isSuccess.emit(true)
            }
            _isLoading.emit(false)
        }
    }

    /**
     * isSuccess stays true after a purchase until this clears it.
     */
    fun resetStates() {
        launchCatching {
            _isLoading.emit(false)
            _isSuccess.emit(false)
        }
    }
}

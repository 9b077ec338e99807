/*
 * Holds the state of the TV tariff screen: it reloads the user, then reads the current tariff data
 * into state flows for the loading flags, overtime availability, plan name and a title line.
 * One-time events carry errors, purchase navigation and going back. loadScreen is the entry point
 * and hands off to getCurrentTariffInfo after the user reload. isInitialized persists across loads
 * and decides between opening purchase and leaving.
 */
package games.my.cloud.feature_tariff.tv

import android.content.res.Resources
import games.my.cloud.base.BaseViewModel
import games.my.cloud.feature_tariff.R
import games.my.cloud.feature_tariff.toDayString
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TariffTVViewModel(
    private val userRepository: UserRepository
) : BaseViewModel<TariffTVEvent>() {
    /**
     * Set by the first load that finds no active tariff, so any later load without a tariff emits
     * GoBack instead of GoToBuy.
     */
    private var isInitialized = false

    /**
     * Errors thrown inside launchCatching blocks arrive here and reach the UI as Error events.
     */
    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.postValue(TariffTVEvent.Error(it))
    }

    /**
     * Both loading flags start true, so the UI shows loading until the first successful read sets
     * them false.
     */
    private val _loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val loadingState: StateFlow<Boolean> = _loadingState

    private val _firstLoadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val firstLoadingState: StateFlow<Boolean> = _firstLoadingState

    private val _isAbleToBuyOvertime: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isAbleToBuyOvertime: StateFlow<Boolean> = _isAbleToBuyOvertime

    private val _tariffName: MutableStateFlow<String> = MutableStateFlow("")
    val tariffName: StateFlow<String> = _tariffName

    private val _tariffTitleString: MutableStateFlow<String> = MutableStateFlow("")
    val tariffTitleString: StateFlow<String> = _tariffTitleString

    fun loadScreen(resources: Resources) {
        launchCatching {
            makeRepeatable(TariffTVEvent.Repeat)
            _loadingState.emit(true)
            _firstLoadingState.emit(true)
            // The user is reloaded first because getCurrentTariffInfo reads tariff data from the
            // repository.
            userRepository.loadUser()
            getCurrentTariffInfo(resources)
            clearRepeatable()
        }
    }

    private fun getCurrentTariffInfo(resources: Resources) {
        launchCatching {
            // If tariff data is null, this throws and becomes an Error event, and the loading
            // flags stay true.
            val userData = userRepository.getCurrentTariffData()!!

            // Without a tariff the first load opens the purchase screen; a later load leaves the screen
            if (!userRepository.hasActiveTariff() && !isInitialized) {
                showBuy()
                isInitialized = true
            } else if (!userRepository.hasActiveTariff() && isInitialized) {
                _oneTimeEvents.value = TariffTVEvent.GoBack
            }

            // Overtime purchase is offered only when the plan is not monthly.
            _isAbleToBuyOvertime.emit(!userData.isMonthlyPlan)
            _tariffName.emit(userData.currentPlanName)

            val renewalDate = userData.nextPaymentDate?.toDayString().orEmpty()

            // Comparing with true makes a null prolongation flag show the cancelled auto-renewal
            // title.
            if (userRepository.getCurrentTariffData()!!.isSubscriptionProlongs == true) {
                _tariffTitleString.value = resources.getString(R.string.tariff_info_test_title, renewalDate)
            } else {
                _tariffTitleString.value = resources.getString(R.string.tariff_info_cancelled_auto_renewal, renewalDate)
            }

            // A pending switch to another plan replaces the title chosen above, for example when
            // nextPlanSlug is set and differs from planId.
            if (!userData.nextPlanSlug.isNullOrEmpty() && userData.nextPlanSlug != userData.planId) {
                _tariffTitleString.value = resources.getString(
                    R.string.tariff_next_tariff_info,
                    userData.nextPlanDisplayName,
                    renewalDate,
                    userData.nextPaymentAmount.orEmpty(),
                    userData.nextPaymentDate?.toDayString().orEmpty()
                )
            }

            _loadingState.emit(false)
            _firstLoadingState.emit(false)
        }
    }

    fun showBuy() {
        launchCatching {
            _oneTimeEvents.value = TariffTVEvent.GoToBuy
        }
    }
}

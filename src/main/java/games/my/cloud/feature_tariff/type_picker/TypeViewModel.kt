/*
 * Holds the state of a tariff type picker screen: price texts for hour, month and year, a loader
 * flag, and one-time TypeEvent values. buyPlanClicked shows the loader, reads the current tariff
 * from UserRepository, records whether the picked plan differs from it, stores the current plan id
 * and hides the loader. errorHandler covers failures by hiding the loader and posting an Error
 * event.
 */
package games.my.cloud.feature_tariff.type_picker

import analytics.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import games.my.cloud.base.BaseViewModel
import games.my.cloud.userrepository.user.UserRepository

class TypeViewModel(private val userRepository: UserRepository, private val analytics: AnalyticsLogger) : BaseViewModel<TypeEvent>() {

    /**
     * Picking plan B while plan A is current gives true, and picking A again gives false.
     */
    private var waitingForNewPlan = false

    override val errorHandler: (Throwable) -> Unit =
        {
            _showLoader.value = false
            _oneTimeEvents.postValue(TypeEvent.Error(it))
        }

    private val _hourPrice = MutableLiveData<String>()
    val hourPrice: LiveData<String> = _hourPrice

    private val _monthPrice = MutableLiveData<String>()
    val monthPrice: LiveData<String> = _monthPrice

    private val _yearPrice = MutableLiveData<String>()
    val yearPrice: LiveData<String> = _yearPrice

    /**
     * Starts empty and holds the plan id read from the repository after the last buyPlanClicked
     * run.
     */
    private var currentTariff = ""

    private val _showLoader = MutableLiveData(false)
    val showLoader: LiveData<Boolean> = _showLoader

    fun buyPlanClicked(planId: String) {
        launchCatching {
            makeRepeatable(TypeEvent.Buy(planId))
            _showLoader.value = true
            // The !! throws a NullPointerException when the repository returns no tariff data.
            val tariff = userRepository.getCurrentTariffData()!!
            // A plan other than the current one was chosen
            waitingForNewPlan = planId != tariff.planId
            currentTariff = userRepository.getCurrentTariffData()!!.planId
            clearRepeatable()
            _showLoader.value = false
        }
    }
}

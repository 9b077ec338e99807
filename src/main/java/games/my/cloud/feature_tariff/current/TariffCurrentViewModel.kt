/*
 * Builds the current-tariff screen state from the user and tariff repositories and exposes it as
 * LiveData and StateFlow fields. loadScreenData is the main path: it reloads the user, syncs
 * tariffs, reads the current tariff data, then fills plan name, time values, button label,
 * description and flags. A description branch is chosen from subscription status, renewal and next
 * plan. buyOverlimit and failures go out through the one-time event stream, and
 * trackStartPlanCancel only reports an analytics event.
 */
package games.my.cloud.feature_tariff.current

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import games.my.cloud.base.BaseViewModel
import games.my.cloud.feature_tariff.R
import games.my.cloud.feature_tariff.minutesToHumanTimeFormat
import games.my.cloud.feature_tariff.toDayString
import games.my.cloud.repositories.tariff.TariffCancelRepository
import games.my.cloud.repositories.tariff.TariffRepository
import games.my.cloud.tracker.Tracker
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import util.isAvailableSubscription

class TariffCurrentViewModel(
    private val userRepository: UserRepository,
    private val tariffRepository: TariffRepository,
    private val tariffCancelRepository: TariffCancelRepository,
    private val resources: Resources,
    private val tracker: Tracker
) : BaseViewModel<TariffCurrentEvent>() {

    /**
     * Any failure caught by the launch helper becomes a one-time Error event and hides the loader,
     * so the screen does not stay in the loading state.
     */
    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.postValue(TariffCurrentEvent.Error(it))
        _showLoader.value = false
    }

    private val _leftValue = MutableLiveData<String>()
    val leftValue: LiveData<String> = _leftValue

    private val _playedValue = MutableLiveData<String>()
    val playedValue: LiveData<String> = _playedValue

    private val _planName = MutableLiveData<String>()
    val planName: LiveData<String> = _planName

    private val _planId = MutableLiveData<String>()
    val planId: LiveData<String> = _planId

    private val _planDescription = MutableLiveData<String>()
    val planDescription: LiveData<String> = _planDescription

    private val _isActiveSubscription = MutableLiveData<Boolean>(false)
    val isActiveSubscription: LiveData<Boolean> = _isActiveSubscription

    private val _isPlayedVisible = MutableLiveData<Boolean>(false)
    val isPlayedVisible: LiveData<Boolean> = _isPlayedVisible

    private val _isShowOverlimit = MutableLiveData<Boolean>(false)
    val isShowOverlimit: LiveData<Boolean> = _isShowOverlimit

    private val _pickTariffRes = MutableLiveData<Int>()
    val pickTariffRes: LiveData<Int> = _pickTariffRes

    private val _showLoader = MutableLiveData<Boolean>(false)
    val showLoader: LiveData<Boolean> = _showLoader

    private val _canCancelRecurrent = MutableStateFlow(false)
    val canCancelRecurrent: StateFlow<Boolean> = _canCancelRecurrent.asStateFlow()

    private val _isGoogleSubscription = MutableStateFlow(false)
    val isGoogleSubscription: StateFlow<Boolean> = _isGoogleSubscription.asStateFlow()

    fun buyOverlimit() {
        // Emits a purchase request for the fixed overlimit plan id, which the screen handles as a
        // one-time event.
        launchCatching {
            _oneTimeEvents.value = TariffCurrentEvent.BuyPlan("games.my.cloud.overlimit")
        }
    }

    fun loadScreenData() {
        launchCatching {
            // Marks Init as repeatable while loading. Each of the three normal exits below hides
            // the loader and then calls clearRepeatable.
            makeRepeatable(TariffCurrentEvent.Init)
            _showLoader.value = true

            // Loads the user and syncs tariffs before reading the current tariff data, so the read
            // sees fresh values. The !! on the next read throws if no tariff data exists, and that
            // failure goes to errorHandler.
            userRepository.loadUser()

            tariffRepository.syncTariffs()

            val tariff = userRepository.getCurrentTariffData()!!

            _planId.value = tariff.planId
            // A null minutesLeft leaves leftValue null, while a null minutesPlayed gives an empty
            // string instead.
            _leftValue.value = tariff.minutesLeft?.minutesToHumanTimeFormat()
            _playedValue.value = tariff.minutesPlayed?.minutesToHumanTimeFormat().orEmpty()
            // The played row shows only for a positive count: null counts as 0 and is hidden, and
            // 15 minutes is shown.
            _isPlayedVisible.value = (tariff.minutesPlayed ?: 0L) > 0L
            // An empty plan name becomes null and then falls back to a fixed label.
            _planName.value = tariff.currentPlanName.ifEmpty { null } ?: "[Тариф не выбран]"
            // With no plan id the button offers to buy a plan; otherwise it offers to pick a
            // different one.
            _pickTariffRes.value = if (tariff.planId.isEmpty()) R.string.buy_plan else R.string.pick_plan

            _isActiveSubscription.value = tariff.isMonthlyPlan && tariff.isActiveSubscription

            // Clears the description and flags from an earlier load before any branch sets them.
            _planDescription.value = ""
            _canCancelRecurrent.value = false
            _isShowOverlimit.value = false

            // A chosen plan whose subscription is inactive only gets the deactivated text and
            // stops here. The renewal and overlimit logic below is skipped.
            if (tariff.planId.isNotEmpty() && !tariff.isActiveSubscription) {
                _planDescription.value = resources.getString(R.string.tariff_deactivated_subscription)
                _showLoader.value = false
                clearRepeatable()
                return@launchCatching
            }

            // A tariff that is not monthly, including one with no plan id, ends with an empty
            // description.
            if (!tariff.isMonthlyPlan) {
                _planDescription.value = ""
                _showLoader.value = false
                clearRepeatable()
                return@launchCatching
            }

            // Holds the formatted next payment date, or an empty string when there is no date.
            val startDateOfNextPeriod = tariff.nextPaymentDate?.toDayString().orEmpty()

            // Re-reads the tariff data. A null prolongation flag counts as false, so cancelling is
            // not offered.
            _canCancelRecurrent.value = userRepository.getCurrentTariffData()!!.isSubscriptionProlongs ?: false

            // The check against true sends both false and null to the paused-payment text. Only a
            // renewing plan asks the cancel repository whether it can cancel, with null read as
            // false.
            if (userRepository.getCurrentTariffData()!!.isSubscriptionProlongs != true) {
                _planDescription.value = resources.getString(R.string.tariff_please_any_day_recurrent_payment_paused, startDateOfNextPeriod)
            } else {
                _isGoogleSubscription.value = tariffCancelRepository.canCancel() ?: false
                _planDescription.value = resources.getString(R.string.tariff_will_be_renewed_description, startDateOfNextPeriod)
            }

            // A next plan that is set and differs from the current plan id replaces the renewal
            // text with the next-plan description. That description uses the next plan's name, the
            // next payment date, and the amount (empty if missing).
            if (!tariff.nextPlanSlug.isNullOrEmpty() && tariff.nextPlanSlug != tariff.planId) {
                val nextPlanAmount = tariff.nextPaymentAmount.orEmpty()
                val currentPlanDateEnd = tariff.nextPaymentDate?.toDayString().orEmpty()
                _planDescription.value = resources.getString(R.string.tariff_next_description, tariff.nextPlanDisplayName, startDateOfNextPeriod, nextPlanAmount, currentPlanDateEnd)
            }

            if (tariff.isAvailableSubscription()) {
                // The overlimit offer needs an available subscription, a purchasable plan and
                // under 30 minutes left. A null count counts as 0, so 25 minutes shows the offer
                // and 30 does not.
                if ((tariff.minutesLeft ?: 0L) < 30L && tariff.isPurchasablePlan) {
                    _isShowOverlimit.value = true
                }
            }

            _showLoader.value = false
            clearRepeatable()
        }
    }

    fun trackStartPlanCancel() {
        launchCatching {
            // Sends the first step of the auto-renewal cancel funnel with the user's profile id
            // and the other three fields left null.
            val userProfile = userRepository.getUserProfileInfo()
            tracker.track(
                Tracker.TrackerEvent.CancelAutoRenewal(
                    step = "start",
                    sequence = "1",
                    userId = userProfile.id,
                    null,
                    null,
                    null
                )
            )
        }
    }
}

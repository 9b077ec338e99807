/*
 * Backs a tariff purchase screen by loading plan and hourly tariffs from the repositories and
 * publishing them as LiveData lists and StateFlow banner values. loadTariffs fills repoTariffs and
 * hourTariffs, decides whether the discount offer is shown, and ends by calling readyToSwitch,
 * which picks a tab to switch to. Buy actions send one-time events; on Sber TV builds they may buy
 * directly through buySber. State written by one call and read by a later one (lastPosition,
 * waitingHourId, discountPlanId, isTabPlans, isIgnoreSwitch) ties the calls together, so
 * loadTariffs must run before any buy call.
 */
package games.my.cloud.feature_tariff.picker

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.intents.IntentRepository
import app.intents.IntentState
import app.support.selectDensityImage
import games.my.cloud.base.BaseViewModel
import games.my.cloud.feature_tariff.BuildConfig
import games.my.cloud.feature_tariff.toTariffViewItems
import games.my.cloud.feature_tariff.toTitles
import games.my.cloud.feature_tariff.toUI
import games.my.cloud.feature_tariff.adapters.TariffCardItem
import games.my.cloud.feature_tariff.adapters.TariffHourItem
import games.my.cloud.repositories.payments.PaymentsRepository
import games.my.cloud.repositories.tariff.RepoHourTariff
import games.my.cloud.repositories.tariff.RepoTariff
import games.my.cloud.repositories.tariff.TariffRepository
import games.my.cloud.tracker.Tracker
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TariffPickerViewModel(
    private val userRepository: UserRepository,
    private val tariffRepository: TariffRepository,
    private val intentRepository: IntentRepository,
    private val paymentsRepository: PaymentsRepository,
    private val resources: Resources,
    private val tracker: Tracker
) : BaseViewModel<TariffPickerEvent>() {

    /**
     * Failures caught by launchCatching land here: the loader is hidden and an Error event is
     * posted, so a failed load or buy does not leave the spinner running.
     */
    override val errorHandler: (Throwable) -> Unit = { throwable ->
        _showLoader.value = false
        _oneTimeEvents.postValue(TariffPickerEvent.Error(throwable))
    }

    /**
     * Refreshed on every loadTariffs; onBuyIdClicked reads it, and a Domru user never takes the
     * Sber purchase path.
     */
    var isDomru = false
        private set

    private var repoTariffs = emptyList<RepoTariff>()
    private var hourTariffs = emptyList<RepoHourTariff>()
    /**
     * Id of the first promo plan while the discount offer is shown, otherwise null;
     * onDiscountActionClicked does nothing when it is null.
     */
    var discountPlanId: String? = null
    /**
     * Both flags are set by onPromocodeClicked and read by readyToSwitch after the next reload.
     */
    var isTabPlans: Boolean = false
    var isIgnoreSwitch: Boolean = false

    private val _tariffs = MutableLiveData<List<TariffCardItem>>()
    val tariffs: LiveData<List<TariffCardItem>> = _tariffs

    private val _tariffHourTitles = MutableLiveData<List<TariffHourItem>>()
    val tariffHourTitles: LiveData<List<TariffHourItem>> = _tariffHourTitles

    private val _tariffHourActive = MutableLiveData<TariffHourUI>()
    val tariffHourActive: LiveData<TariffHourUI> = _tariffHourActive
    /**
     * Index into hourTariffs last picked in changeHourPosition; onBuyHourClicked buys the tariff
     * at this index.
     */
    var lastPosition: Int = 0
        private set

    private val _showLoader = MutableLiveData(false)
    val showLoader: LiveData<Boolean> = _showLoader

    private val _shouldShowDiscount = MutableStateFlow(false)
    val shouldShowDiscount: StateFlow<Boolean> = _shouldShowDiscount

    private val _sharedBannerLink = MutableStateFlow<String?>(null)
    val sharedBannerLink: StateFlow<String?> = _sharedBannerLink

    private val _discountHeader = MutableStateFlow<String?>(null)
    val discountHeader: StateFlow<String?> = _discountHeader

    private val _discountSubheader = MutableStateFlow<String?>(null)
    val discountSubheader: StateFlow<String?> = _discountSubheader

    private val _discountAction = MutableStateFlow<String?>(null)
    val discountAction: StateFlow<String?> = _discountAction

    private val _discountGradient = MutableStateFlow<Pair<String, String>?>(null)
    val discountGradient: StateFlow<Pair<String, String>?> = _discountGradient

    fun loadScreenData() {
        launchCatching {
            makeRepeatable(TariffPickerEvent.Init)
            _showLoader.value = true
            loadTariffs()
            _showLoader.value = false

            // Reads the current intent state once; a finished intent is reset so it is not handled
            // again on the next load.
            val state = intentRepository.getIntentState().first()
            if (state is IntentState.Finished) {
                intentRepository.reset()
            }
            clearRepeatable()
        }
    }

    suspend fun loadTariffs() {
        tariffRepository.syncTariffs()
        isDomru = userRepository.isDomru()

        repoTariffs = tariffRepository.getHourTariffs()
        // The double-bang throws when no current tariff data exists, and the load stops there.
        val currentTariff = userRepository.getCurrentTariffData()!!
        val hasPlan = currentTariff.planId.isNotEmpty()
        // Plan cards come from getAllTariffs and fall back to getHourTariffs when that list is
        // empty.
        repoTariffs = if (tariffRepository.getAllTariffs().isNotEmpty()) {
            tariffRepository.getAllTariffs()
        } else {
            tariffRepository.getHourTariffs()
        }
        val hours = if (tariffRepository.getCachedTariffs().isNotEmpty()) {
            tariffRepository.getCachedTariffs()
        } else {
            tariffRepository.updateTariff()
        }
        // Drops an hourly tariff only when it is hidden with promo and the user has a plan: with
        // planId "p1" a hiddenWithPromo tariff is removed, and with an empty planId it is kept.
        hourTariffs = hours.filter { !it.hiddenWithPromo || !hasPlan }
        // The discount offer is shown only when nothing else can be bought
        if (repoTariffs.any { it.promoPlan == true } &&
            tariffRepository.getAllTariffs().isEmpty() &&
            tariffRepository.getCachedTariffs().isEmpty()
        ) {
            _shouldShowDiscount.value = true
            // first does not throw here because the condition above checked that at least one
            // promo plan exists.
            discountPlanId = repoTariffs.first { tariff -> tariff.promoPlan == true }.id
        } else {
            _shouldShowDiscount.value = false
            discountPlanId = null
        }

        val discountBanner = userRepository.getBanners()

        _sharedBannerLink.value = discountBanner?.shared?.let { selectDensityImage(it, resources) }

        _discountHeader.value = discountBanner?.header
        _discountSubheader.value = discountBanner?.subheader
        _discountAction.value = discountBanner?.action
        // Each gradient color falls back to "#000000" on its own when the banner or that field is
        // missing.
        _discountGradient.value = Pair(
            discountBanner?.gradientColor1 ?: "#000000",
            discountBanner?.gradientColor2 ?: "#000000"
        )
        // Promo plans are removed only after discountPlanId has been taken from them, so they
        // appear in the discount offer but never as ordinary cards.
        repoTariffs = repoTariffs.filter { it.promoPlan != true }

        _tariffHourTitles.value = hourTariffs.map { tariff -> tariff.toTitles(resources) }

        val frozenTariff = userRepository.getCurrentTariffData()!!
        val tariffItems = repoTariffs.toTariffViewItems(resources, frozenTariff)
        _tariffs.value = tariffItems.map { item ->
            // When any card carries a discount, the discount is dropped from the "mygames" cards
            val launchersWithDiscount = item.id.contains("mygames") &&
                tariffItems.any { it.discount.isNullOrBlank().not() }
            if (launchersWithDiscount) {
                // The copy passes every field through unchanged except the ninth argument, which
                // is null in place of item.discount.
                TariffCardItem(
                    item.id,
                    item.title,
                    item.features,
                    item.buyButtonText,
                    item.isBuyable,
                    item.launchersText,
                    item.launchers,
                    item.label,
                    null,
                    item.discountDelta,
                    item.price,
                    item.description
                )
            } else {
                item
            }
        }

        // Starts in its own coroutine, so the tab switch is decided from the state just set above.
        readyToSwitch()
    }

    fun changeHourPosition(position: Int) {
        if (hourTariffs.isEmpty()) return
        lastPosition = position
        // An index outside hourTariffs throws here; the empty check above only covers an empty
        // list.
        val activeTariff = hourTariffs[position]
        _tariffHourActive.value = activeTariff.toUI(resources)
    }

    /**
     * Holds the hourly tariff that waits for confirmation; an empty string means nothing is
     * pending.
     */
    private var waitingHourId: String = ""
    fun onBuyHourClicked() {
        launchCatching {
            val currentTariffId = hourTariffs[lastPosition].id
            val currentTariff = userRepository.getCurrentTariffData()!!

            // A user on an active monthly subscription must confirm the switch first, so the id is
            // kept for onBuyHourConfirmed.
            if (currentTariff.isMonthlyPlan && currentTariff.isActiveSubscription) {
                waitingHourId = currentTariffId
                _oneTimeEvents.value = TariffPickerEvent.PlanSwitchToHourConfirmation
            } else {
                onBuyIdClicked(currentTariffId)
            }
        }
    }

    fun onBuyHourConfirmed() {
        launchCatching {
            if (waitingHourId.isNotEmpty()) {
                onBuyIdClicked(waitingHourId)
            }
            // Cleared after every confirmation, so a second confirm without a new request buys
            // nothing.
            waitingHourId = ""
        }
    }

    fun sendSberSuccess(invoiceId: String) {
        launchCatching {
            _showLoader.value = true
            // Plan id and Domru flag are taken before the refresh so they can be compared with the
            // values after it.
            val oldTariff = userRepository.getCurrentTariffData()!!
            val oldDomru = userRepository.isDomru()
            tariffRepository.refreshTariff(invoiceId)
            // Waits three seconds after the refresh before reloading the user.
            delay(3000)
            userRepository.loadUser()
            val newTariff = userRepository.getCurrentTariffData()!!
            val newDomru = userRepository.isDomru()
            // The success event is sent only if the plan id or the Domru flag changed; otherwise
            // the loader just closes.
            if (oldTariff.planId != newTariff.planId || oldDomru != newDomru) {
                _oneTimeEvents.value = TariffPickerEvent.ShowSuccessSber
            }
            _showLoader.value = false
        }
    }

    fun onPromocodeClicked(isCurrentTabPlans: Boolean) {
        isIgnoreSwitch = true
        isTabPlans = isCurrentTabPlans
        _oneTimeEvents.value = TariffPickerEvent.GoPromocode
    }

    private fun eventOnBuyTariffTV() {
        launchCatching {
            // On non-TV builds the coroutine ends without tracking anything.
            if (!BuildConfig.IS_TV) return@launchCatching

            val userInfo = userRepository.getUserProfileInfo()
            tracker.track(Tracker.TrackerEvent.TariffTvBuy(userInfo.id))
        }
    }

    fun onBuyIdClicked(id: String, forceNativePayment: Boolean = false, backOnActionMode: Boolean = false) {
        launchCatching {
            // Tracking runs in its own coroutine and is not awaited before the purchase logic.
            eventOnBuyTariffTV()
            // Cards are fetched with useLocal = false on every build; an empty list counts as
            // having no non-Sber card.
            val hasNonSber = paymentsRepository.getCards(useLocal = false).any { card ->
                card.paymentSystem != "smart_pay"
            }

            // Example: a TV Sber build with only "smart_pay" cards, no forced native payment and a
            // non-Domru user goes to buySber; any other TV case shows the web TV flow, and non-TV
            // builds show the web warning for this id.
            if (BuildConfig.IS_TV && BuildConfig.IS_SBER && !forceNativePayment && !hasNonSber && !isDomru) {
                buySber(id)
            } else if (BuildConfig.IS_TV) {
                _oneTimeEvents.value = TariffPickerEvent.BuyOnWebTV(backOnActionMode)
            } else {
                _oneTimeEvents.value = TariffPickerEvent.BuyOnWebWarning(id)
            }
        }
    }

    private val discountMobileMutex = Mutex()
    fun onDiscountActionClicked() {
        launchCatching {
            // A tap while the lock is held returns at once instead of queueing behind the lock.
            if (discountMobileMutex.isLocked) return@launchCatching

            discountMobileMutex.withLock {
                discountPlanId?.let { id ->
                    if (BuildConfig.IS_TV) {
                        onBuyIdClicked(id, false, false)
                    } else {
                        val url = tariffRepository.requestPaymentUrl(false, id)
                        _oneTimeEvents.value = TariffPickerEvent.BuyDiscount(id, url)
                    }
                }

                // The lock stays held for 500 ms after the action, so repeated taps in that window
                // are dropped.
                delay(500)
            }
        }
    }

    fun clearPromocode() {
        launchCatching {
            // Clears the repository cache first so loadTariffs does not reuse cached tariffs from
            // before.
            tariffRepository.clearCache()
            loadTariffs()
        }
    }

    private fun buySber(id: String) {
        // Runs without the shared error handler: any exception from the Sber purchase falls back
        // to the web TV flow instead of an Error event.
        launchNoCatching {
            try {
                val result = tariffRepository.buyTariffPlanSber(id)
                _oneTimeEvents.value = TariffPickerEvent.BuySber(result, id)
            } catch (ex: Exception) {
                _oneTimeEvents.value = TariffPickerEvent.BuyOnWebTV()
            }
        }
    }

    fun readyToSwitch() {
        launchCatching {
            // After a promocode visit, with plans available, only a return to the plans tab is
            // allowed, and only if the user left from that tab.
            if (isIgnoreSwitch && tariffRepository.getAllTariffs().isNotEmpty()) {
                if (isTabPlans) {
                    _oneTimeEvents.value = TariffPickerEvent.SwitchToPlans
                }
                return@launchCatching
            }

            when {
                // With no plan cards left the plans tab is chosen, even when the discount offer is
                // also shown; the discount tab is chosen only when plan cards exist.
                repoTariffs.isEmpty() -> _oneTimeEvents.value = TariffPickerEvent.SwitchToPlans
                _shouldShowDiscount.value -> _oneTimeEvents.value = TariffPickerEvent.SwitchToDiscount
                else -> {}
            }
        }
    }
}

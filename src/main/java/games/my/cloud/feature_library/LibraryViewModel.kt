/*
 * Backs the game library screen. It builds the list of game categories, each with its own paged
 * flow, and can rebuild those flows on pull-to-refresh. After login it loads the user, tariffs,
 * banners and broadcasts, and adds a promo reminder for promo-plan users with no bound card.
 * Results reach the UI through LiveData and StateFlow fields, and one-time navigation events go
 * through the inherited event stream. The TV-code, QR, gamepad and deep-link actions all go
 * through the intent repository. Failures are turned into login, registration, plans or error
 * events by errorHandler.
 */
package games.my.cloud.feature_library

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.broadcast.BroadcastRepository
import app.feedback.ReviewController
import app.intents.IntentRepository
import app.intents.IntentState
import app.settings.AppSettingsStore
import app.support.selectDensityImage
import games.my.cloud.adelegate.ADItem
import games.my.cloud.authflow.AuthWorkflow
import games.my.cloud.base.BaseViewModel
import games.my.cloud.base.commonmodels.GameCategoryType
import games.my.cloud.base.exception.NoAuthException
import games.my.cloud.base.exception.NoPlanException
import games.my.cloud.base.exception.NoRegException
import games.my.cloud.feature_library.adapters.BroadcastViewItem
import games.my.cloud.repositories.games.GamesRepository
import games.my.cloud.repositories.games.RepoGame
import games.my.cloud.repositories.payments.PaymentsRepository
import games.my.cloud.repositories.tariff.TariffRepository
import games.my.cloud.userrepository.auth.AuthRepository
import games.my.cloud.userrepository.user.ServerLoad
import games.my.cloud.userrepository.user.UserRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class LibraryViewModel(
    private val gamesRepository: GamesRepository,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val tariffRepository: TariffRepository,
    private val broadcastRepository: BroadcastRepository,
    private val reviewRepository: ReviewController,
    private val intentRepository: IntentRepository,
    private val settingsRepo: AppSettingsStore,
    private val resources: Resources,
    private val paymentsRepository: PaymentsRepository,
    private val authWorkflow: AuthWorkflow,
) : BaseViewModel<LibraryEvent>() {

    /**
     * One row of the library, pairing a category and its title with the paged game flow the UI
     * collects for it.
     */
    data class Category(
        val categoryType: GameCategoryType,
        val title: String,
        val gamesFlow: Flow<PagingData<RepoGame>>
    )

    fun refresh() {
        _isRefreshing.update { true }
        /**
         * Keeps each category's type and title but asks the repository for a new paged flow, so
         * collectors start over from the first page instead of reusing the old PagingData.
         */
        toLoadListFlow.update {
            it.map { model ->
                Category(
                    categoryType = model.categoryType,
                    title = model.title,
                    gamesFlow = gamesRepository.getGamesPagedFlow(model.categoryType)
                )
            }
        }
        viewModelScope.launch {
            // The delays before and after waiting keep the indicator up for at least about 600 ms;
            // with an empty category list awaitAll returns at once and only the two delays remain.
            delay(300)
            // Wait for the first page of every category before hiding the refresh indicator
            toLoadListFlow.value.map { model ->
                async {
                    // first() collects only until the flow emits its first PagingData and then
                    // cancels that collection.
                    model.gamesFlow.first()
                }
            }.awaitAll()
            delay(300)
            _isRefreshing.update { false }
        }
    }

    /**
     * Clears the TV-auth flag first, because in checkQRCodeTV and authTv the line that resets it
     * is skipped when the call throws, which would leave the indicator on.
     */
    override val errorHandler: (Throwable) -> Unit = { throwable: Throwable ->
        _checkTVAuthLiveData.value = false
        when (throwable) {
            is NoAuthException -> _oneTimeEvents.postValue(LibraryEvent.GoToLogIn)
            is NoRegException -> {
                // An unregistered user is registered (with false passed), the screen is told to
                // retry, and any stored intent URL is handled again so the interrupted link is not
                // lost.
                launchCatching {
                    userRepository.registerUser(false)
                    _oneTimeEvents.postValue(LibraryEvent.Retry)
                    if (intentRepository.getLastIntentUrl() != null) {
                        intentRepository.handleIntentUrl(intentRepository.getLastIntentUrl()!!)
                    }
                }
            }
            is NoPlanException -> _oneTimeEvents.postValue(LibraryEvent.GoToPlans)
            else -> _oneTimeEvents.value = LibraryEvent.Error(throwable)
        }
    }

    /**
     * Holds null until loadQuality runs, LOADING while it works, and then the server load, or null
     * for a signed-out user.
     */
    private val _qualityLiveData = MutableLiveData<ServerLoad?>(null)
    val qualityLiveData: LiveData<ServerLoad?> get() = _qualityLiveData

    /**
     * Filled by loadScreen and rebuilt by refresh; every refresh reads the current list, so
     * calling refresh before loadScreen has nothing to rebuild.
     */
    var toLoadListFlow = MutableStateFlow<List<Category>>(listOf())

    private val _broadcastLiveData = MutableLiveData<List<ADItem>>()
    val broadcastLiveData: LiveData<List<ADItem>> get() = _broadcastLiveData

    /**
     * True only while a TV code or QR check is running.
     */
    private val _checkTVAuthLiveData = MutableLiveData(false)
    val checkTVAuthLiveData: LiveData<Boolean> get() = _checkTVAuthLiveData

    private val _isLoggedIn = MutableLiveData(false)
    val isLoggedIn: LiveData<Boolean> get() = _isLoggedIn

    private val _loggedUserId = MutableLiveData<String?>(null)
    val loggedUserId: LiveData<String?> get() = _loggedUserId

    private val _bannerMobileLink = MutableStateFlow<String?>(null)
    val bannerMobileLink: StateFlow<String?> = _bannerMobileLink

    private val _bannerTabletLink = MutableStateFlow<String?>(null)
    val bannerTabletLink: StateFlow<String?> = _bannerTabletLink

    private val _bannerTVLink = MutableStateFlow<String?>(null)
    val bannerTVLink: StateFlow<String?> = _bannerTVLink

    private val _promoPlanUrl = MutableStateFlow<String?>(null)
    val promoPlanUrl: StateFlow<String?> = _promoPlanUrl.asStateFlow()
    /**
     * "-1" means no promo tariff was found; loadQuality replaces it with the id of the first hour
     * tariff marked promoPlan.
     */
    var promoPlanId = "-1"
    /**
     * Read from settings once, on first access; later changes to the setting are not seen by this
     * property.
     */
    val shouldShowReview by lazy { settingsRepo.isShowReviewAfterSession }
    private var collectAuthJob: Job? = null

    /**
     * Cancelling the previous job stops repeated calls from stacking collectors. The collector
     * runs on Dispatchers.Default, so it must post the event instead of setting it, and every
     * Ready state it sees posts a new Retry.
     */
    fun collectAuthState() {
        collectAuthJob?.cancel()
        collectAuthJob = viewModelScope.launch(Dispatchers.Default) {
            authWorkflow.state.collect { state ->
                if (state is AuthWorkflow.Ready) {
                    _oneTimeEvents.postValue(LibraryEvent.Retry)
                }
            }
        }
    }

    companion object {
        const val HORIZONTAL_PAGE_SIZE = 3
    }

    fun loadBroadcasts() {
        launchNoCatching {
            val adItems = broadcastRepository.getBroadcasts().map {
                it.toBroadcastViewItem()
            }.toMutableList<ADItem>()

            // Strips the package-style prefix so the id can be compared with the plan id from the
            // tariff data; for example "games.my.cloud.promo1" becomes "promo1", while "-1" stays
            // "-1".
            val cleanPromoPlanId = promoPlanId.removePrefix("games.my.cloud.")

            // Promo reminder for users on the promo plan who have no bound card
            if (
                userRepository.isPromoEligible()
                && userRepository.getCurrentTariffData()!!.planId.isNotEmpty()
                && cleanPromoPlanId == userRepository.getCurrentTariffData()!!.planId
                && paymentsRepository.getCards(false).isEmpty()
            ) {
                val bankCard = userRepository.getCurrentTariffData()!!
                // nextPaymentDate is read as epoch milliseconds and shown as day.month.year. A
                // missing date gives an empty string, which the next line swaps for fixed fallback
                // text.
                val dateStr = bankCard.nextPaymentDate?.let {
                    SimpleDateFormat(
                        "dd.MM.yyyy",
                        Locale.US
                    ).format(Date(it.toLong()))
                } ?: ""
                
                val bankCardStr = resources.getString(R.string.BroadcastPromo, dateStr.ifEmpty { "30.07.2023" })
                adItems += BroadcastViewItem(
                    isCustomMessage = true,
                    message = bankCardStr
                )
            }

            // Broadcasts go out before the review check, so the two-second delay below never holds
            // back the list.
            _broadcastLiveData.value = adItems

            val shouldShow = reviewRepository.getShowReview()
            if (shouldShow) {
                delay(2000)
                _oneTimeEvents.value = LibraryEvent.ShowInAppReview
            }
        }
    }

    fun loadQuality() {
        // Takes two blocks. The first only marks the quality as UNDEFINED, and the second does the
        // loading.
        launchNoCatching(
            {
                _qualityLiveData.value = ServerLoad.UNDEFINED
            },

            {
                _qualityLiveData.value = ServerLoad.LOADING
                val isAuthorized = authRepository.isAuthorized
                if (!isAuthorized) {
                    _loggedUserId.value = null
                    _isLoggedIn.value = false
                } else {
                    _isLoggedIn.value = true
                    // The user and tariff work runs in its own launchCatching block. Its failures
                    // therefore go through that block's handling, while the outer block goes on
                    // and sets the quality on the next lines.
                    launchCatching {
                        userRepository.loadUser()
                        val userProfile = userRepository.getUserProfileInfo()
                        // The profile id is shown with an "ID " prefix, for example "ID 42".
                        _loggedUserId.value = "ID ${userProfile.id}"
                        tariffRepository.syncTariffs()

                        val banners = userRepository.getBanners()
                        if (banners?.mobile != null) {
                            _oneTimeEvents.value = LibraryEvent.ShowBanner
                        }
                        // With no hour tariffs there is no promo to look up, so broadcasts are not
                        // loaded from here and control goes straight to followPath.
                        val fairTariffs = tariffRepository.getHourTariffs()
                        if (fairTariffs.isEmpty()) {
                            followPath()
                            return@launchCatching
                        }
                        try {
                            val tariffs = tariffRepository.getHourTariffs()
                            // promoPlanId is set before loadBroadcasts is called, so the promo
                            // check there compares against the id found in this pass.
                            promoPlanId = tariffs
                                .find { it.promoPlan == true }
                                ?.id
                                ?: "-1"
                            loadBroadcasts()
                        } catch (e: Exception) {}

                        followPath()
                    }
                }
                // A signed-out user gets null, not a server load value.
                _qualityLiveData.value = if (isAuthorized) userRepository.getCurrentServerLoad() else null
            }
        )
    }

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    fun checkGameReadyToPlay(gameId: Int) {
        launchCatching {
            intentRepository.intentPlayGame(gameId)
        }
    }

    fun checkQRCodeTV(code: String) {
        launchCatching {
            // The flag is set before the call and reset after it; on failure errorHandler resets
            // it.
            _checkTVAuthLiveData.value = true
            intentRepository.intentAuthTV(
                code = code,
                id = userRepository.getUserId(),
            )
            _checkTVAuthLiveData.value = false
        }
    }

    fun checkRemoteGamepadMode(
        host: String,
        port: String,
        remoteGamepadMode: String,
    ) {
        launchCatching {
            intentRepository.intentWithParams(
                host = host,
                port = port,
                remoteGamepadMode = remoteGamepadMode,
            )
        }
    }

    /**
     * Hands any pending paid-plan intent to the intent repository.
     */
    fun checkTariffMove() {
        launchCatching {
            intentRepository.intentPaidPlan()
        }
    }

    fun loadScreen() {
        launchCatching {
            // Starts its own coroutine, so the InitIS event does not hold back building the
            // category list.
            setIronSourceUserID()
            makeRepeatable(LibraryEvent.Retry)

            val items = buildList {
                // Recent appears only for authorized users. That gives nine categories when signed
                // in and eight otherwise, in the order they are added here.
                if (authRepository.isAuthorized) {
                    add(
                        Pair(
                            GameCategoryType.Recent,
                            resources.getString(R.string.RecentGames)
                        )
                    )
                }

                add(
                    Pair(
                        GameCategoryType.Recommends,
                        resources.getString(R.string.RecommendedGames)
                    )
                )
                add(
                    Pair(
                        GameCategoryType.New,
                        resources.getString(R.string.NewGames)
                    )
                )

                add(
                    Pair(
                        GameCategoryType.Genre("action"),
                        resources.getString(R.string.GameGenreAction)
                    )
                )
                add(
                    Pair(
                        GameCategoryType.Genre("shooter"),
                        resources.getString(R.string.GameGenreShooter)
                    )
                )
                add(
                    Pair(
                        GameCategoryType.Genre("mmo"),
                        resources.getString(R.string.GameGenreMMO)
                    )
                )
                add(
                    Pair(
                        GameCategoryType.Genre("simulator"),
                        resources.getString(R.string.GameGenreSimulator)
                    )
                )
                add(
                    Pair(
                        GameCategoryType.Genre("adventure"),
                        resources.getString(R.string.GameGenreAdventure)
                    )
                )
                add(
                    Pair(
                        GameCategoryType.Genre("strategy"),
                        resources.getString(R.string.GameGenreStrategy)
                    )
                )
            }

            val categories = items.map { model ->
                Category(
                    categoryType = model.first,
                    title = model.second,
                    gamesFlow = gamesRepository.getGamesPagedFlow(
                        model.first,
                    )
                )
            }
            // Replaces the whole category list at once, so collectors see either the old list or
            // the new list.
            toLoadListFlow.update { categories }
        }
    }

    fun authTv(code: String) {
        launchCatching {
            _checkTVAuthLiveData.value = true
            authRepository.checkTVCode(code)
            // Clears the intent repository's state once the TV code has been accepted.
            intentRepository.reset()
            _checkTVAuthLiveData.value = false
        }
    }

    fun successLastIntent() {
        intentRepository.reset()
    }

    val intentData: Flow<IntentState?> = intentRepository.getIntentState()

    fun onCategoryAllClicked(category: GameCategoryType) {
        // Called on the main thread (a tap, the pending link's collector); set at once, as a posted value
        // would be replaced by the auth state's Retry posted in the same turn, and the category not opened.
        _oneTimeEvents.value = LibraryEvent.OnCategoryClicked(category)
    }

    fun onGameClicked(gameId: Int) {
        launchCatching {
            // With no tariffs, a sync is started in GlobalScope so it is not cancelled with
            // viewModelScope. Its errors are only logged with Timber, not passed to errorHandler,
            // and the event below is sent without waiting for the sync.
            val isActiveTariff = tariffRepository.hasTariffs()
            if (!isActiveTariff) {
                GlobalScope.launch(
                    CoroutineExceptionHandler { _, throwable ->
                        Timber.e(throwable)
                    }
                ) {
                    tariffRepository.syncTariffs()
                }
            }
            _oneTimeEvents.value = LibraryEvent.TryGameNoAuth(gameId = gameId)
        }
    }

    fun followPath() {
        launchCatching {
            // Signed-out users never get FollowPath; signed-in users get it only when they have an
            // active tariff.
            if (!authRepository.isAuthorized) return@launchCatching
            val result = userRepository.hasActiveTariff()
            if (result) {
                _oneTimeEvents.value = LibraryEvent.FollowPath
            }
        }
    }

    fun setIronSourceUserID() {
        launchCatching {
            if (!authRepository.isAuthorized) return@launchCatching
            // InitIS is sent only to authorized users with an active tariff, and never on TV
            // builds.
            if (userRepository.hasActiveTariff() && !BuildConfig.IS_TV) {
                _oneTimeEvents.value = LibraryEvent.InitIS
            }
        }
    }

    fun onLoginClicked() {
        launchCatching {
            if (authRepository.isAuthorized) {
                _oneTimeEvents.value = LibraryEvent.GoToLogout
            } else {
                _oneTimeEvents.value = LibraryEvent.GoToLogIn
            }
        }
    }

    fun onTVPlansClicked() {
        launchCatching {
            // Picks the TV screen by tariff state: the current plan if one is active, the plans
            // list otherwise.
            if (userRepository.hasActiveTariff()) {
                _oneTimeEvents.value = LibraryEvent.TVGoToCurrentPlan
            } else {
                _oneTimeEvents.value = LibraryEvent.GoToPlans
            }
        }
    }

    /**
     * Uses the Resources passed in, not the injected field, to pick the density-specific image.
     * Each link becomes null when that banner form is missing.
     */
    fun getBanners(resources: Resources) {
        launchCatching {
            val banners = userRepository.getBanners()
            _bannerMobileLink.value =
                banners?.mobile?.let { selectDensityImage(it, resources) }
            _bannerTabletLink.value =
                banners?.tablet?.let { selectDensityImage(it, resources) }
            _bannerTVLink.value =
                banners?.tv?.let { selectDensityImage(it, resources) }
        }
    }

    fun onRemoveBroadcastClicked(broadcastViewItem: BroadcastViewItem) {
        launchCatching {
            // The broadcast is excluded in the repository by its message. The local list is then
            // filtered without reloading, keeping every non-broadcast item and every broadcast not
            // equal to the clicked one, and a never-set list becomes empty.
            broadcastRepository.excludeBroadcast(broadcastViewItem.message)
            _broadcastLiveData.value =
                _broadcastLiveData.value?.filter {
                    !(it is BroadcastViewItem && it == broadcastViewItem)
                } ?: emptyList()
        }
    }

    fun getPromoData() {
        launchCatching {
            // Stores the card-binding URL for the UI; the URL stays null until this call succeeds.
            _promoPlanUrl.value = paymentsRepository.addCardGetUrl()
        }
    }

    fun notifyReviewShown() {
        launchCatching {
            // Tells the review controller the review has been dismissed.
            reviewRepository.dismissReview()
        }
    }
}

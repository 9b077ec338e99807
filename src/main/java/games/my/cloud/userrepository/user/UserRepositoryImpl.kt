/*
 * Keeps the signed-in user's profile as a cached row in the local database and keeps it in step
 * with the cloud API. loadUser fetches the profile with the current auth token and either caches
 * it or calls registerUser when the server answers "no_reg"; registerUser in turn ends by calling
 * loadUser outside its lock. Most read methods then answer from the cached row instead of the
 * network. The mutex and the flags isRegistrationBlocked, shouldLoadUser and deviceIdSent carry
 * state between these calls, and logOut resets the first two so that the next login registers and
 * links again.
 */
package games.my.cloud.userrepository.user

import android.content.Context
import analytics.AnalyticsLogger
import banner.BannerData
import games.my.cloud.base.CloudGamesException
import games.my.cloud.base.exception.NoRegException
import games.my.cloud.deviceid.DeviceId
import games.my.cloud.localdata.db.dao.UsersDao
import games.my.cloud.remotedata.CloudApi
import games.my.cloud.remotedata.dto.RegisterUserRequest
import games.my.cloud.remotedata.dto.SetDeviceIdRequest
import games.my.cloud.remotedata.dto.UserProfileResponse
import games.my.cloud.tracker.Tracker
import games.my.cloud.userrepository.BuildConfig
import games.my.cloud.userrepository.auth.AuthRepository
import io.sentry.Sentry
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import promocode.BannerRemoteDataSet
import promocode.CheckGeoRemoteDataSet
import retrofit2.HttpException
import ru.evlatix.sberplay.vk.sdk.SendTokenFactory
import timber.log.Timber

/**
 * Combines the local users table, the cloud API and the auth token into one user repository, with
 * analytics, tracking and Sentry reporting around registration.
 */
class UserRepositoryImpl (
    private val usersDao: UsersDao,
    private val cloudApi: CloudApi,
    private val authRepository: AuthRepository,
    private val geoRemoteDataSet: CheckGeoRemoteDataSet,
    private val bannerRemoteDataSet: BannerRemoteDataSet,
    private val deviceIdGetter: DeviceId,
    private val tracker: Tracker,
    private val analytics: AnalyticsLogger,
    private val context: Context
) : UserRepository {
    /**
     * Set before the device-id request starts, so the id is sent at most once per instance, even
     * when that request fails.
     */
    private var deviceIdSent: Boolean = false
    private val mutex = Mutex()
    private val state = MutableStateFlow<Any?>(null)
    override val userExistsFlow: Flow<Boolean> = usersDao.observeUser().map { it != null }
    /**
     * Once true, later registerUser calls return at once until logOut clears it under the same
     * mutex.
     */
    private var isRegistrationBlocked = false
    /**
     * An empty string means there is no referral; registerUser sends null in that case.
     */
    private var pendingReferral = ""
    /**
     * True until the first loadUser after construction or after logOut, which is when the Sber
     * link may be sent.
     */
    private var shouldLoadUser = true

    override fun setPendingReferral(referral: String) {
        pendingReferral = referral
    }

    override fun getPendingReferral(): String {
        return pendingReferral
    }

    /**
     * The mutex lets only one registration run at a time. The early returns inside withLock are
     * non-local, so they also skip the loadUser call below. A failure other than HTTP 400 is
     * rethrown before onComplete and before the block flag is set, so a later call retries.
     */
    override suspend fun registerUser(force: Boolean, onComplete: (() -> Unit)?) {
        mutex.withLock {
            if (isRegistrationBlocked) return onComplete?.invoke() ?: Unit
            val authToken = authRepository.authToken
            val existedUser = usersDao.observeUser().first()
            // Outside SDK builds an already cached user means there is nothing to register.
            if (existedUser != null && !BuildConfig.IS_SDK) return onComplete?.invoke() ?: Unit

            val referrer = pendingReferral.ifEmpty { null }
            val result = runCatching { cloudApi.registerUser(authToken, RegisterUserRequest(referrer)) }
            result.onSuccess { response ->
                setPendingReferral("")
                saveUser(response)
                tracker.track(Tracker.TrackerEvent.CloudRegistration(response.session?.userId?.toString(), response.username, response.email))
                analytics.logEvent(AnalyticsLogger.AnalyticsEvent.RegistrationEvent(response.email ?: ""))
                tracker.track(Tracker.TrackerEvent.CustomReg)
                sendDeviceId()
                Sentry.addBreadcrumb("User registered")
                Sentry.setTag("userID", response.session?.userId?.toString() ?: "-1")
            }

            // An HTTP 400 answer is tolerated, any other failure is rethrown
            val error = result.exceptionOrNull()
            if (error != null && (error !is HttpException || error.code() != 400)) throw error
            onComplete?.invoke()
            isRegistrationBlocked = true
        }
        // Runs after the lock is released, because loadUser can call registerUser, and the
        // coroutine Mutex is not reentrant. Holding the lock here would deadlock.
        loadUser()
    }

    override suspend fun checkGeo(): Boolean = withContext(Dispatchers.Default) {
        geoRemoteDataSet.checkGeo()
    }

    override suspend fun getRepoTerms(): List<RepoTerms> = withContext(Dispatchers.Default) {
        cloudApi.getTermsVersions().terms.cloudGaming.urls.map { it.toRepoTerms() }
    }

    override suspend fun isDomru(): Boolean {
        val authToken = authRepository.authToken
        val profile = cloudApi.getUserProfile(authToken)
        // The no_reg answer becomes NoRegException; a profile with no partner codes counts as not
        // domru.
        if (profile.error == "no_reg") throw NoRegException()
        return profile.partnersCodes?.contains("domru") ?: false
    }

    override suspend fun getSettings(): UserSettings = cloudApi.getSettings(authRepository.authToken).let {
        UserSettings(isOfferwallEnabled = it.isInitialQuestEnabled)
    }

    override suspend fun getUserPlanId(): String? {
        return cloudApi.getUserProfile(authRepository.authToken).userPlanId
    }

    private suspend fun getCurrentUser() = withContext(Dispatchers.Default) {
        usersDao.observeUser().first()
    }

    private suspend fun saveUser(profile: UserProfileResponse) {
        withContext(Dispatchers.Default) {
            usersDao.setUser(profile.toUserCached())
        }
    }

    override suspend fun getLastSessionQuality(): LastSessionQuality = withContext(Dispatchers.Default) {
        val currentUser = getCurrentUser()

        // No lost frames is good, up to three is medium, more is bad
        val lostFrames = currentUser?.lostFrames
        // For example, 2 lost frames gives MEDIUM and 5 gives BAD; with no cached user, quality
        // and ping are both null.
        val quality = when {
            lostFrames == null -> null
            lostFrames == 0 -> LostFrameQuality.GOOD
            lostFrames <= 3 -> LostFrameQuality.MEDIUM
            else -> LostFrameQuality.BAD
        }

        LastSessionQuality(
            quality = quality,
            ping = currentUser?.ping
        )
    }

    override suspend fun isPaidPlan(): Boolean = withContext(Dispatchers.Default) {
        val currentUser = getCurrentUser()

        // Only a cached user with a plan whose slug is neither "free" nor "basic" counts as paid.
        currentUser != null &&
                currentUser.hasPlan &&
                currentUser.subscribeSlug != "free" &&
                currentUser.subscribeSlug != "basic"
    }

    private suspend fun sendDeviceId() {
        if (deviceIdSent) return
        // It needs both an auth token and a cached user, so it does nothing before the profile is
        // saved.
        if (!isUserRegistered()) return
        val hashedId = deviceIdGetter.getFirstNotNull()
        deviceIdSent = true

        // Runs fire-and-forget in GlobalScope, so the caller does not wait for the request; errors
        // are only logged.
        GlobalScope.launch {
            try {
                val authToken = authRepository.authToken
                cloudApi.setDeviceId(authToken, SetDeviceIdRequest(hashedId))
            }
            catch (err: Throwable) {
                Timber.e(err)
            }
        }
    }

    private suspend fun linkSberIfNeeded(userId: String, profile: UserProfileResponse) {
        val isSber = profile.partnersCodes?.contains("sber") ?: false
        // Only Sber builds send the token, and only when the profile has no "sber" partner code
        // yet.
        if (BuildConfig.IS_SBER && !isSber) {
            SendTokenFactory.create(context).sendToken(userId, SberLinkResultHandler)
        }
    }

    override suspend fun loadUser() {
        withContext(Dispatchers.Default) {
            // When no auth token result is available, the load ends quietly without touching the
            // cache.
            val authToken = authRepository.authTokenResult.getOrNull() ?: return@withContext
            val profile = cloudApi.getUserProfile(authToken)

            if (profile.error == "no_reg") {
                // Registration reloads the profile itself. If registration is blocked, this call
                // returns at once.
                registerUser(false)
            } else {
                saveUser(profile)
            }

            // Linking runs once per login. logOut sets the flag again. It is cleared before the link
            // is sent, so that the loads that run while the link is on its way send it no second time.
            if (shouldLoadUser) {
                shouldLoadUser = false
                val session = profile.session
                if (session != null) {
                    linkSberIfNeeded(session.userId.toString(), profile)
                }
            }
            // Runs on every load, but the deviceIdSent flag limits it to one request.
            sendDeviceId()
        }
    }

    override suspend fun getCurrentServerLoad(): ServerLoad? = withContext(Dispatchers.Default) {
        if (!authRepository.isAuthorized) return@withContext null
        val authToken = authRepository.authToken
        // A missing load value counts as fully loaded
        val load = cloudApi.getServerLoad(authToken).load ?: 100.0
        // For example, a load of 1.0 maps to MEDIUM, and a missing value (100.0) maps to HIGH.
        when {
            load <= 0.9 -> ServerLoad.LOW
            load <= 1.2 -> ServerLoad.MEDIUM
            else -> ServerLoad.HIGH
        }
    }

    override suspend fun isTermsOutdated(): Boolean = getCurrentUser()?.isTermsOutdated ?: false

    override suspend fun deviceIdSent(): Boolean = deviceIdSent

    override suspend fun isUserRegistered(): Boolean = withContext(Dispatchers.Default) {
        val isAuthorized = authRepository.isAuthorized
        val currentUser = usersDao.observeUser().first()
        isAuthorized && currentUser != null
    }

    override suspend fun getCurrentTariffData(): RepoCurrentTariff? = withContext(Dispatchers.Default) {
        // Expects a cached user; with an empty table the non-null assertion throws.
        usersDao.observeUser().first()!!.toRepoUserTariff()
    }

    override suspend fun getBanners(): BannerData? {
        if (!authRepository.isAuthorized) return null
        return bannerRemoteDataSet.getBanners(authRepository.authToken)
    }

    override suspend fun getUserProfileInfo(): UserProfileInfo = withContext(Dispatchers.Default) {
        val localUser = usersDao.observeUser().first()
        var info = localUser?.toUserProfileInfo()
        // The cached row is used first; the network is used only when there is no cached row.
        if (info != null) return@withContext info

        loadUser()
        info = usersDao.observeUser().first()?.toUserProfileInfo()
        if (info != null) return@withContext info

        // Reached when even a fresh load left no cached user, for example with no auth token.
        throw CloudGamesException("no profile")
    }

    override suspend fun shouldShowCustomMessage(): Boolean {
        if (BuildConfig.IS_TV) return false
        val profile = cloudApi.getUserProfile(authRepository.authToken)
        // A null plan or slug counts as not "hours", so a pending next plan alone makes this true.
        return profile.nextPlan != null && profile.plan?.slug?.contains("hours") != true
    }

    override suspend fun logOut() {
        // Clears the token and the cached user first, then re-arms the Sber link and registration
        // for the next login.
        authRepository.logout()
        usersDao.clearUsers()
        shouldLoadUser = true

        mutex.withLock {
            isRegistrationBlocked = false
        }

        Sentry.addBreadcrumb("User logout")
    }


    private var userId: String? = null

    /**
     * An id given through setUserId takes precedence over the cached profile's id.
     */
    override suspend fun getUserId(): String? = userId ?: usersDao.observeUser().first()?.toUserProfileInfo()?.id

    override fun setUserId(id: String) {
        userId = id
    }

    override suspend fun hasActiveTariff(): Boolean = withContext(Dispatchers.Default) {
        val currentUser = usersDao.observeUser().first()
        // With no cached user the slug is null, so the result is false even though isActive
        // defaults to true.
        val isActive = currentUser?.isSubscriptionActive ?: true
        val userPlanId = currentUser?.subscribeSlug
        (userPlanId != null && userPlanId.isNotEmpty() && isActive)
    }

    /**
     * With no cached user the balance counts as 0, so the result is false.
     */
    override suspend fun hasReward(): Boolean =
        (usersDao.observeUser().first()?.minutesBalance ?: 0) > 0

    override suspend fun isPromoEligible(): Boolean =
        usersDao.observeUser().first()?.isSubscriptionProlongs == true
}

package app.intents

import android.content.Intent
import app.intent.IntentAction
import android.net.Uri
import app.intent.IntentStorage
import games.my.cloud.base.BuildConfig
import games.my.cloud.base.exception.NoAuthException
import games.my.cloud.base.exception.NoPlanException
import games.my.cloud.base.exception.NoRegException
import games.my.cloud.repositories.games.GamesRepository
import games.my.cloud.userrepository.auth.AuthRepository
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Records each incoming link action in intentPreferences and exposes it as intentState, so that
 * screens can act on the stored action after the sign-in or registration checks pass.
 */
class IntentRepositoryImpl(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val gamesRepository: GamesRepository,
    private val intentPreferences: IntentStorage
) : IntentRepository {

    /**
     * Null means no stored action. updateIntentState overwrites this from storage, and the
     * compareAndSet calls below only write when that read produced null.
     */
    private val intentState = MutableStateFlow<IntentState?>(null)

    /**
     * Set only by intentAuthTV, to the TV code; reset does not clear it.
     */
    private var intentId: String? = null
    /**
     * Only intentPaidPlan changes this, setting it to true; nothing here sets it back.
     */
    private var paidPlanPending: Boolean = false
    private var pendingIntent: Intent? = null

    /**
     * When set, handleIntent passes every intent here and skips its own URL parsing.
     */
    override var linkHandler: (suspend (Intent) -> Unit)? = null

    init {
        // Loads any action persisted before construction, so the state starts out matching
        // storage.
        updateIntentState()
    }

    override fun getIntentId() = intentId

    override fun reset() {
        intentPreferences.clear()
        intentState.value = null
        updateIntentState()
    }

    override fun getPaidPlanPending() = paidPlanPending

    /**
     * The flag and the stored BuyTariff action are written before the checks. If requireAuth or
     * requireDoReg throws, they stay in place for a later retry, and Finished is set only when
     * both checks pass.
     */
    override suspend fun intentPaidPlan() {
        paidPlanPending = true

        intentPreferences.saveBuyTariff()
        updateIntentState()

        requireAuth()
        requireDoReg()

        intentState.value = IntentState.Finished
    }

    override fun postStatus(text: String) {
        // Published over the pending TV code that passed the checks: the library screen then sends it
        intentState.value = IntentState.ErrorMessage(text)
    }

    override suspend fun intentAuthTV(code: String, id: String?) {
        intentId = code

        // sendAuthCode passes null here, so a code arriving by link never changes the user id.
        if (!id.isNullOrEmpty()) {
            userRepository.setUserId(id)
        }

        intentPreferences.saveTvAuthCode(code)
        updateIntentState()

        requireAuth()
        requireDoReg()

        // This replaces the TextState that updateIntentState just derived from the stored code.
        postStatus(code)
    }

    override fun intentSetPlan(categoryName: String) {
        intentPreferences.saveGameCategory(categoryName)
        updateIntentState()
    }

    override fun intentWithParams(host: String, port: String, remoteGamepadMode: String) {
        intentPreferences.saveRemoteGamepadMode(host, port, remoteGamepadMode)

        updateIntentState()

        // The state was just refreshed from storage, so PlanSelected is written here only when
        // getAction returned null.
        intentState.compareAndSet(null, IntentState.PlanSelected(host, port, remoteGamepadMode))
    }

    override suspend fun intentPlayGame(gameId: Int) {
        intentPreferences.saveGamePlay(gameId)
        updateIntentState()

        requireAuth()
        requireDoReg()
        requireActivePlan()

        // GameError is set only when all three checks pass and the state read back from storage is
        // null.
        intentState.compareAndSet(null, IntentState.GameError(gameId))
    }

    override fun getIntentState() = intentState

    override fun selectIntent(gameId: Int) {
        intentPreferences.saveGameOpen(gameId)
        updateIntentState()
    }

    override fun isAndroidTv() = BuildConfig.IS_TV

    override fun getPendingIntent() = pendingIntent

    /**
     * Hands a link's parameters to the member for its kind. The link stays pending when that
     * member throws (no sign-in, no registration), so it can be handled again later.
     */
    override suspend fun handleIntent(intent: Intent) {
        // Set before any parsing, so an exception or the early return at 127 leaves the intent
        // pending. Only a normal finish clears it.
        pendingIntent = intent
        val handler = linkHandler
        if (handler != null) {
            // On this path the recorded URL is the raw dataString, which is null for an intent
            // with no data.
            lastIntentUrl = intent.dataString
            handler(intent)
            pendingIntent = null
            return
        }
        val uri = intent.data ?: return
        val url = uri.toString()
        val code = uri.getQueryParameter("code")
        // For example, a URL with code=AB12 and none of the three keywords goes to
        // sendAuthCode("AB12", ""). A URL with both openGame and code goes to handleIntentUrl
        // instead.
        if (code != null && listOf("remote-gamepad-mode", "openGame", "gameCategory").none { url.contains(it) }) {
            sendAuthCode(code, "")
        } else {
            handleIntentUrl(url)
        }
        pendingIntent = null
    }

    override suspend fun sendAuthCode(code: String, authProvider: String) {
        // An empty provider, as passed from handleIntent, skips the referral call.
        if (authProvider.isNotEmpty()) {
            userRepository.setPendingReferral(authProvider)
        }
        intentAuthTV(code, null)
    }

    private suspend fun requireActivePlan() {
        if (!userRepository.hasActiveTariff()) {
            throw NoPlanException()
        }
    }

    private suspend fun requireAuth() {
        if (!authRepository.isAuthorized) {
            throw NoAuthException()
        }
    }

    private suspend fun requireDoReg() {
        if (!userRepository.isUserRegistered()) {
            throw NoRegException()
        }
    }

    override fun updateIntentState() {
        // Each stored action maps to a fixed state, for example GamePlay(7) becomes
        // GameStarted(7). Without an action, the state goes back to null.
        intentState.value = when (val action = intentPreferences.getAction()) {
            IntentAction.BuyTariff -> {
                IntentState.Idle
            }
            is IntentAction.TVAuth -> {
                IntentState.TextState(action.code)
            }
            is IntentAction.GameOpen -> {
                IntentState.PlanError(action.gameId)
            }
            is IntentAction.GamePlay -> {
                IntentState.GameStarted(action.gameId)
            }
            is IntentAction.RemoteGamepadMode -> {
                IntentState.PlanSelected(action.host, action.port, action.remoteGamepadMode)
            }
            is IntentAction.GameCategoryOpen -> {
                IntentState.Failed(action.category)
            }
            null -> {
                null
            }
        }
    }

    /**
     * Written by both handleIntent paths and by handleIntentUrl, before any parameter is checked.
     */
    private var lastIntentUrl: String? = null

    override fun getLastIntentUrl() = lastIntentUrl

    override fun handleIntentUrl(url: String) {
        lastIntentUrl = url
        val uri = Uri.parse(url)
        when {
            // Branch order decides which action wins when a URL contains several keywords. Any
            // missing or empty parameter returns early, with lastIntentUrl already recorded.
            url.contains("remote-gamepad-mode") -> intentWithParams(
                uri.getQueryParameter("host")?.ifEmpty { null } ?: return,
                uri.getQueryParameter("port")?.ifEmpty { null } ?: return,
                uri.getQueryParameter("remote-gamepad-mode")?.ifEmpty { null } ?: return,
            )
            // A gameId that is not a number, such as "abc", gives null from toIntOrNull, so
            // nothing is stored.
            url.contains("openGame") -> selectIntent(uri.getQueryParameter("gameId")?.toIntOrNull() ?: return)
            // A URL that matches none of the three keywords changes nothing except lastIntentUrl.
            url.contains("gameCategory") -> intentSetPlan(uri.getQueryParameter("category")?.ifEmpty { null } ?: return)
        }
    }
}

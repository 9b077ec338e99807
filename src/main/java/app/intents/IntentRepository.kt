package app.intents

import android.content.Intent
import kotlinx.coroutines.flow.StateFlow

/**
 * The one pending action that a link or a screen left for the library screen to carry out.
 */
interface IntentRepository {
    fun getIntentId(): String?
    fun reset()
    fun getPaidPlanPending(): Boolean
    suspend fun intentPaidPlan()
    fun postStatus(text: String)
    suspend fun intentAuthTV(code: String, id: String?)
    fun intentSetPlan(categoryName: String)
    fun intentWithParams(host: String, port: String, remoteGamepadMode: String)
    suspend fun intentPlayGame(gameId: Int)
    fun getIntentState(): StateFlow<IntentState?>
    fun selectIntent(gameId: Int)
    fun isAndroidTv(): Boolean
    fun updateIntentState()

    /**
     * The link last handed to handleIntent whose handling has not gone through yet, e.g. for a
     * user that is not registered.
     */
    fun getPendingIntent(): Intent?
    suspend fun handleIntent(intent: Intent)

    /** The last link handed to [handleIntentUrl], kept so it can be handled again. */
    fun getLastIntentUrl(): String?

    /** Stores the action a link names: a game to open, a game category or a remote-gamepad session. */
    fun handleIntentUrl(url: String)

    /**
     * A TV pairing code from a link (the pairing page, or a partner's variant of it); a named
     * partner is kept for the registration.
     */
    suspend fun sendAuthCode(code: String, authProvider: String)

    /**
     * What carries a link out while the root screen lives (its deep-link handler); handleIntent
     * takes it before its own reading of the link.
     */
    var linkHandler: (suspend (Intent) -> Unit)?
}

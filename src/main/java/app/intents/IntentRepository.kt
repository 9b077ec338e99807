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
     * Carries out a link the app was opened with through linkHandler. The intent stays pending
     * until a run ends without an error, so a screen can hand it back (e.g. after registering).
     */
    suspend fun handleIntent(intent: Intent)
    fun getPendingIntent(): Intent?
    fun getLastIntentUrl(): String?

    /**
     * Carries out a link known by its url alone, as if the app had been opened with it.
     */
    suspend fun handleIntentUrl(url: String)

    /**
     * Signs in with a partner's auth code; a named partner is kept for the registration.
     */
    suspend fun sendAuthCode(code: String, authProvider: String)

    /**
     * What carries a link out: set by the root screen while it lives.
     */
    var linkHandler: (suspend (Intent) -> Unit)?
}

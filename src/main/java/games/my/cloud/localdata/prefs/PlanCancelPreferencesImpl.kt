/*
 * Keeps the answers of a plan cancellation flow (cause, subcause, message, email, game name,
 * session number and last screen) plus a shouldReturn flag in the planCancel SharedPreferences
 * file. Numeric values use -1 as an absent marker that getters turn into null, and strings default
 * to null. clearAll wipes the flow's answers but leaves shouldReturn in place.
 */
package games.my.cloud.localdata.prefs

import android.content.Context
import androidx.annotation.Keep
import games.my.cloud.interfaces.PlanCancelPreferences

@Keep
internal class PlanCancelPreferencesImpl(context: Context) : PlanCancelPreferences {

    companion object {
        private const val CAUSE_KEY = "KEY_CAUSE"
        private const val SUBCAUSE_KEY = "KEY_SUBCAUSE"
        private const val MESSAGE_KEY = "KEY_MESSAGE"
        private const val EMAIL_KEY = "KEY_EMAIL"
        private const val GAME_NAME_KEY = "KEY_GAME_NAME"
        private const val GAME_SESSION_KEY = "KEY_GAME_SESSION"
        private const val LAST_SCREEN_KEY = "KEY_LAST_SCREEN"

        private const val SHOULD_RETURN_KEY = "KEY_SHOULD_RETURN"
    }

    /**
     * All keys live in this one file and are read fresh on every get.
     */
    private val prefs = context.getSharedPreferences("planCancel", Context.MODE_PRIVATE)

    override fun getCause(): Int? {
        return prefs.getInt(CAUSE_KEY, -1)
            .let {
                // Since -1 doubles as unset, a cause stored as -1 also reads back as null.
                if (it == -1) null
                else it
            }
    }

    override fun setCause(cause: Int) {
        prefs.edit()
            .putInt(CAUSE_KEY, cause)
            .apply()
    }

    override fun getSubcause(): Int? {
        return prefs.getInt(SUBCAUSE_KEY, -1)
            .let {
                if (it == -1) null
                else it
            }
    }

    override fun setSubcause(subCause: Int) {
        // This class offers no way to null the subcause except clearAll.
        prefs.edit()
            .putInt(SUBCAUSE_KEY, subCause)
            .apply()

    }

    override var message: String?
        get() {
        return prefs.getString(MESSAGE_KEY, null)
    }

        set(message) {
        // A null message removes the key, per the SharedPreferences.Editor contract, so the getter
        // returns null again.
        prefs.edit()
            .putString(MESSAGE_KEY, message)
            .apply()
    }

    override var email: String?
        get() {
        return prefs.getString(EMAIL_KEY, null)
    }

        set(email) {
        prefs.edit()
            .putString(EMAIL_KEY, email)
            .apply()
    }

    override var gameName: String?
        get() {
        return prefs.getString(GAME_NAME_KEY, null)
    }

        set(gameName) {
        prefs.edit()
            .putString(GAME_NAME_KEY, gameName)
            .apply()
    }

    override fun getSessionNumber(): Long? {
        return prefs.getLong(GAME_SESSION_KEY, -1)
            .let {
                // Same -1 marker as the Int fields, compared as a Long.
                if (it == -1L) null
                else it
            }
    }

    override fun setSessionNumber(sessionNumber: Long) {
        prefs.edit()
            .putLong(GAME_SESSION_KEY, sessionNumber)
            .apply()
    }


    override fun clearAll() {
        // SHOULD_RETURN_KEY is not removed, so shouldReturn keeps its value across clearAll.
        prefs.edit()
            .remove(MESSAGE_KEY)
            .remove(GAME_NAME_KEY)
            .remove(GAME_SESSION_KEY)
            .remove(EMAIL_KEY)
            .remove(CAUSE_KEY)
            .remove(SUBCAUSE_KEY)
            .remove(LAST_SCREEN_KEY)
            .apply()
    }

    override fun getLastScreen(): Int? {
        return prefs.getInt(LAST_SCREEN_KEY, -1)
            .let {
                // Null until setLastScreen stores a value other than -1.
                if (it == -1) null
                else it
            }
    }

    override fun setLastScreen(lastScreen: Int) {
        prefs.edit()
            .putInt(LAST_SCREEN_KEY, lastScreen)
            .apply()
    }

    override var shouldReturn: Boolean
        get() {
        // False when never written.
        return prefs.getBoolean(SHOULD_RETURN_KEY, false)
    }

        set(shouldReturn) {
        prefs.edit()
            .putBoolean(SHOULD_RETURN_KEY, shouldReturn)
            .apply()
    }
}

/*
 * Keeps the two offerwall flags as booleans in the offerwallSettingsPrefs SharedPreferences file,
 * each with its own default until written.
 */
package games.my.cloud.localdata.prefs

import android.content.Context
import androidx.annotation.Keep

@Keep
internal class OfferwallPreferencesImpl(
    applicationContext: Context,
) : OfferwallPreferences {
    companion object {
        private const val INTRO_TASK_DONE = "INTRO_TASK_DONE"
        private const val SHOW_CARD_TURN = "SHOW_CARD_TURN"
    }

    private val prefs = applicationContext.getSharedPreferences(
        "offerwallSettingsPrefs",
        Context.MODE_PRIVATE,
    )


    override fun isIntroTaskDone(): Boolean {
        // Defaults to false until the intro task is marked done.
        return prefs.getBoolean(INTRO_TASK_DONE, false)
    }

    override fun setIntroTaskDone(introTaskDone: Boolean) {
        prefs.edit().putBoolean(INTRO_TASK_DONE, introTaskDone).apply()
    }

    override fun setShouldShowCardTurn(shouldShow: Boolean) {
        prefs.edit().putBoolean(SHOW_CARD_TURN, shouldShow).apply()
    }

    override fun shouldShowCardTurn(): Boolean {
        // Defaults to true, so the card turn shows until it is switched off.
        return prefs.getBoolean(SHOW_CARD_TURN, true)
    }
}

/*
 * Persists a single shown-screens counter in a private SharedPreferences file named
 * "screenStatPrefs".
 */
package app.intent

import android.content.Context
import android.content.SharedPreferences

internal class ScreenStatPreferenceStorage(context: Context) : ScreenStatStorage {

    private val preferences: SharedPreferences = context.getSharedPreferences("screenStatPrefs", Context.MODE_PRIVATE)

    /**
     * Returns 0 before anything has been saved.
     */
    override fun getShownScreens(): Int = preferences.getInt(KEY_SCREENS_SHOWN, 0)

    /**
     * apply makes the new count visible at once and writes it to disk asynchronously.
     */
    override fun setShownScreens(shownScreens: Int) {
        preferences.edit()
                .putInt(KEY_SCREENS_SHOWN, shownScreens)
                .apply()
    }

    companion object {
        private const val KEY_SCREENS_SHOWN = "KEY_SCREENS_SHOWN"
    }
}

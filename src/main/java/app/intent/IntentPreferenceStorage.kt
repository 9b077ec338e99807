/*
 * Stores at most one pending IntentAction in a private SharedPreferences file and rebuilds it on
 * request. Each save method writes a type tag under KEY_ACTION and its payload under KEY_DATA, and
 * the remote-gamepad action also fills KEY_DATA_2 and KEY_DATA_3. getAction maps the tag back to
 * an action, and clear wipes every key.
 */
package app.intent

import android.content.Context
import android.content.SharedPreferences

internal class IntentPreferenceStorage(context: Context) : IntentStorage {

    private val preferences: SharedPreferences = context.getSharedPreferences("intentPrefs", Context.MODE_PRIVATE)

    /**
     * Example: after saveGamePlay(42), KEY_DATA holds "42" and this returns GamePlay(42). An
     * unknown or missing tag, such as after clear, yields null.
     */
    override fun getAction(): IntentAction? {
        val type = preferences.getString(KEY_ACTION, null)
        val data = preferences.getString(KEY_DATA, null)
        val data2 = preferences.getString(KEY_DATA_2, null)
        val data3 = preferences.getString(KEY_DATA_3, null)

        return when (type) {
            // A tag whose required data is missing throws NullPointerException here, and a
            // non-numeric game id throws NumberFormatException.
            TYPE_GAME_CATEGORY -> IntentAction.GameCategoryOpen(data!!)
            TYPE_GAME_OPEN -> IntentAction.GameOpen(data!!.toInt())
            TYPE_GAME_PLAY -> IntentAction.GamePlay(data!!.toInt())
            // Only the TV auth code tolerates a missing value and falls back to an empty string.
            TYPE_AUTH_TV -> IntentAction.TVAuth(data ?: "")
            TYPE_REMOTE_GAMEPAD_MODE -> IntentAction.RemoteGamepadMode(data!!, data2!!, data3!!)
            TYPE_BUY_TARIFF -> IntentAction.BuyTariff
            else -> null
        }
    }

    /**
     * Every save uses apply, which updates the in-memory values at once and writes to disk in the
     * background. Saves other than remote gamepad leave KEY_DATA_2 and KEY_DATA_3 as they were,
     * and only that action reads them.
     */
    override fun saveGamePlay(gameId: Int) {
        preferences.edit()
                .putString(KEY_ACTION, TYPE_GAME_PLAY)
                .putString(KEY_DATA, gameId.toString())
                .apply()
    }

    override fun clear() {
        preferences.edit()
                .clear()
                .apply()
    }

    override fun saveTvAuthCode(code: String) {
        preferences.edit()
                .putString(KEY_ACTION, TYPE_AUTH_TV)
                .putString(KEY_DATA, code)
                .apply()
    }

    override fun saveGameOpen(gameId: Int) {
        preferences.edit()
                .putString(KEY_ACTION, TYPE_GAME_OPEN)
                .putString(KEY_DATA, gameId.toString())
                .apply()
    }

    override fun saveGameCategory(category: String) {
        preferences.edit()
                .putString(KEY_ACTION, TYPE_GAME_CATEGORY)
                .putString(KEY_DATA, category)
                .apply()
    }

    override fun saveRemoteGamepadMode(host: String, port: String, remoteGamepadMode: String) {
        preferences.edit()
                .putString(KEY_ACTION, TYPE_REMOTE_GAMEPAD_MODE)
                .putString(KEY_DATA, host)
                .putString(KEY_DATA_2, port)
                .putString(KEY_DATA_3, remoteGamepadMode)
                .apply()
    }

    /**
     * In SharedPreferences, writing a null string removes the key, so any earlier payload is
     * dropped.
     */
    override fun saveBuyTariff() {
        preferences.edit()
                .putString(KEY_ACTION, TYPE_BUY_TARIFF)
                .putString(KEY_DATA, null)
                .apply()
    }

    companion object {
        private const val KEY_ACTION = "KEY_ACTION"
        private const val KEY_DATA = "KEY_DATA"
        private const val KEY_DATA_2 = "KEY_DATA_2"
        private const val KEY_DATA_3 = "KEY_DATA_3"

        private const val TYPE_GAME_PLAY = "TYPE_GAME_PLAY"
        private const val TYPE_GAME_OPEN = "TYPE_GAME_OPEN"
        private const val TYPE_GAME_CATEGORY = "TYPE_GAME_CATEGORY"
        private const val TYPE_AUTH_TV = "TYPE_AUTH_TV"
        private const val TYPE_REMOTE_GAMEPAD_MODE = "TYPE_REMOTE_GAMEPAD_MODE"
        private const val TYPE_BUY_TARIFF = "TYPE_BUY_TARIFF"
    }
}

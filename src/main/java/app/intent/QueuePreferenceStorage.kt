/*
 * Persists queue state, such as the initial time, number, launcher id and a user-cancelled flag,
 * in a Preferences store named "queuePrefs" from the factory. Each method reads or writes one key.
 */
package app.intent

import preferences.PreferenceFactory
import games.my.cloud.usecases.preferences.api.Preferences

internal class QueuePreferenceStorage(preferenceFabric: PreferenceFactory) : QueueStorage {

    private val preferences: Preferences = preferenceFabric.getPreference("queuePrefs")

    /**
     * Returns an empty string when no time has been saved.
     */
    override fun getInitialTime(): String = preferences.getString(KEY_QUEUE_INITIAL_TIME, "")

    override fun setInitialTime(time: String?) = preferences.putString(KEY_QUEUE_INITIAL_TIME, time)

    /**
     * No default is passed, so what comes back for a missing key depends on the Preferences
     * implementation.
     */
    override fun getInitialNumber(): Int = preferences.getInt(KEY_QUEUE_INITIAL_NUMBER)

    /**
     * The launcher id is written here, but no method in this class reads it back.
     */
    override fun setLauncherId(launcherId: Int?) = preferences.putInt(KEY_QUEUE_LAUNCHER_ID, launcherId)

    /**
     * Reads false until a cancellation has been recorded.
     */
    override fun isCancelledByUser(): Boolean = preferences.getBoolean(KEY_QUEUE_CANCELLED_USER, false)

    override fun setInitialNumber(number: Int?) = preferences.putInt(KEY_QUEUE_INITIAL_NUMBER, number)

    override fun setCancelledByUser(cancelled: Boolean) = preferences.putBoolean(KEY_QUEUE_CANCELLED_USER, cancelled)

    companion object {
        private const val KEY_QUEUE_INITIAL_TIME = "KEY_QUEUE_INITIAL_TIME"
        private const val KEY_QUEUE_INITIAL_NUMBER = "KEY_QUEUE_INITIAL_NUMBER"
        private const val KEY_QUEUE_LAUNCHER_ID = "KEY_QUEUE_LAUNCHER_ID"
        private const val KEY_QUEUE_CANCELLED_USER = "KEY_QUEUE_CANCELLED_USER"
    }
}

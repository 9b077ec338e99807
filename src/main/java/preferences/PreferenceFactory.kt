package preferences

import games.my.cloud.usecases.preferences.api.Preferences

/**
 * Opens the store with the given name.
 */
interface PreferenceFactory {
    fun getPreference(name: String): Preferences
}

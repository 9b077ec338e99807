/*
 * Builds the AuthPrefs instance on top of Android SharedPreferences. The inline factory opens the
 * SharedPreferences file matching each requested name and wraps it in SharedPreferencesAdapter.
 * AuthPreferencesImpl asks for "authPrefs", so the tokens end up in that file.
 */
package games.my.cloud.authprefs.di

import android.content.Context
import games.my.cloud.authprefs.AuthPreferencesImpl
import games.my.cloud.authprefs.AuthPrefs
import games.my.cloud.usecases.preferences.api.Preferences
import preferences.PreferenceFactory
import sharedprefs.SharedPreferencesAdapter

interface AuthPrefsModule {
    companion object {
        fun providesAuthPrefs(
            context: Context,
        ): AuthPrefs {
            return AuthPreferencesImpl(
                preferenceFabric = object : PreferenceFactory {
                    override fun getPreference(name: String): Preferences {
                        // MODE_PRIVATE limits the file to this app.
                        return SharedPreferencesAdapter(context.getSharedPreferences(name, Context.MODE_PRIVATE))
                    }
                }
            )
        }
    }
}

/*
 * Supplies Dagger with a PreferenceFactory that, for each requested name, opens the app-private
 * SharedPreferences file of that name and wraps it in a SharedPreferencesAdapter to serve as
 * Preferences.
 */
package games.my.cloud.usecases.preferences.impl.di

import android.content.Context
import dagger.Module
import dagger.Provides
import games.my.cloud.usecases.preferences.api.Preferences
import sharedprefs.SharedPreferencesAdapter
import preferences.PreferenceFactory

@Module
class InternalPreferencesModule {

    @Provides
    fun providePreferencesFabric(
        context: Context,
    ): PreferenceFactory {
        return object : PreferenceFactory {
            override fun getPreference(name: String): Preferences {
                val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
                return SharedPreferencesAdapter(prefs)
            }
        }
    }
}

/*
 * Hilt module that answers every unqualified NotificationsSettingsPreferences request with
 * NotificationsSettingsPreferencesImpl, so consumers see only the public interface.
 */
package games.my.cloud.localdata.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import games.my.cloud.localdata.prefs.NotificationsSettingsPreferences
import games.my.cloud.localdata.prefs.NotificationsSettingsPreferencesImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class NotificationsSettingsPrefsModule {
    /**
     * Scoped to the singleton component, so all callers share one instance and one view of the
     * file.
     */
    @Binds
    @Singleton
    abstract fun bindNotificationsSettingsPrefs(
        impl: NotificationsSettingsPreferencesImpl
    ): NotificationsSettingsPreferences
}

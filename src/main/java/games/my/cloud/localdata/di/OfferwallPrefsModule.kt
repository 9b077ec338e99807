/*
 * Hilt module that binds the internal OfferwallPreferencesImpl to the public OfferwallPreferences
 * interface.
 */
package games.my.cloud.localdata.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import games.my.cloud.localdata.prefs.OfferwallPreferences
import games.my.cloud.localdata.prefs.OfferwallPreferencesImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class OfferwallPrefsModule {
    /**
     * One shared instance for the whole singleton component.
     */
    @Binds
    @Singleton
    abstract fun provideOfferwallPrefs(
        impl: OfferwallPreferencesImpl
    ): OfferwallPreferences
}

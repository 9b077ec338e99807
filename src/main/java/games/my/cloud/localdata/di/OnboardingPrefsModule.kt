/*
 * Hilt module with two bindings of OnboardingPreferences: the unqualified one yields
 * OnboardingPreferencesImpl, while requests tagged DeviceOnboardingPrefs get
 * DeviceOnboardingPreferencesImpl, each as a singleton.
 */
package games.my.cloud.localdata.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import games.my.cloud.localdata.prefs.DeviceOnboardingPreferencesImpl
import games.my.cloud.localdata.prefs.OnboardingPreferences
import games.my.cloud.localdata.prefs.OnboardingPreferencesImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class OnboardingPrefsModule {
    /**
     * Both implementations open the same onboardingPrefs file and share its discount banner key,
     * but keep separate shown flags.
     */
    @Binds
    @Singleton
    @DeviceOnboardingPrefs
    abstract fun bindDeviceOnboardingPrefs(
        impl: DeviceOnboardingPreferencesImpl
    ): OnboardingPreferences

    @Singleton
    @Binds
    abstract fun bindOnboardingPrefs(
        impl: OnboardingPreferencesImpl
    ): OnboardingPreferences
}

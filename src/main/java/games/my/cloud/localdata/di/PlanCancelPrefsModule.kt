/*
 * Hilt module that binds PlanCancelPreferencesImpl as the single app-wide PlanCancelPreferences
 * instance.
 */
package games.my.cloud.localdata.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import games.my.cloud.interfaces.PlanCancelPreferences
import games.my.cloud.localdata.prefs.PlanCancelPreferencesImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class PlanCancelPrefsModule {
    /**
     * Unqualified, so any plain PlanCancelPreferences injection resolves here.
     */
    @Binds
    @Singleton
    abstract fun bindPlanCancelPrefs(
        impl: PlanCancelPreferencesImpl
    ): PlanCancelPreferences
}

/*
 * Hilt module that binds ReviewPreferencesImpl as the single app-wide ReviewPreferences.
 */
package games.my.cloud.localdata.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import games.my.cloud.localdata.prefs.ReviewPreferences
import games.my.cloud.localdata.prefs.ReviewPreferencesImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class ReviewPrefsModule {
    /**
     * Unqualified and singleton-scoped, so every consumer shares one instance.
     */
    @Binds
    @Singleton
    abstract fun bindReviewPrefs(impl: ReviewPreferencesImpl): ReviewPreferences
}

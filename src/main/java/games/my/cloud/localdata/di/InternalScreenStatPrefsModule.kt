/*
 * Hilt module that supplies ScreenStatStorage app-wide by binding it, without a qualifier, to
 * ScreenStatPreferenceStorage.
 */
package games.my.cloud.localdata.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.intent.ScreenStatPreferenceStorage
import app.intent.ScreenStatStorage

@Module
@InstallIn(SingletonComponent::class)
internal abstract class InternalScreenStatPrefsModule {
    /**
     * Every consumer receives the same instance for the life of the singleton component.
     */
    @Binds
    @Singleton
    abstract fun bindScreenStatPrefs(
        impl: ScreenStatPreferenceStorage
    ): ScreenStatStorage
}

/*
 * Hilt module that binds IntentPreferenceStorage as the single app-wide IntentStorage, reachable
 * only under the IntentPrefs qualifier.
 */
package games.my.cloud.localdata.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.intent.IntentPreferenceStorage
import app.intent.IntentStorage

@Module
@InstallIn(SingletonComponent::class)
internal abstract class IntentPrefsModule {
    @Binds
    @IntentPrefs
    @Singleton
    abstract fun bindIntentPrefs(intentPreferencesImpl: IntentPreferenceStorage): IntentStorage
}

/*
 * Hilt module that binds QueuePreferenceStorage as the singleton QueueStorage under the QueuePrefs
 * qualifier.
 */
package games.my.cloud.localdata.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.intent.QueuePreferenceStorage
import app.intent.QueueStorage

@Module
@InstallIn(SingletonComponent::class)
internal abstract class QueuePrefsModule {
    @Binds
    @QueuePrefs
    @Singleton
    abstract fun bindQueuePrefs(queuePreferencesImpl: QueuePreferenceStorage): QueueStorage
}

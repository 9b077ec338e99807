/*
 * Dagger binding that supplies IntentRepositoryImpl wherever IntentRepository is injected, with no
 * factory body.
 */
package games.my.cloud.repositories.di

import dagger.Binds
import dagger.Module
import app.intents.IntentRepository
import app.intents.IntentRepositoryImpl

@Module
internal interface InternalIntentRepoModule {

    @Binds
    fun bindIntentRepo(impl: IntentRepositoryImpl): IntentRepository
}

/*
 * Dagger binding that supplies CheckEventRepoImpl wherever CheckEventRepo is injected, and it
 * needs no factory body.
 */
package games.my.cloud.repositories.di

import dagger.Binds
import dagger.Module
import games.my.cloud.repositories.reward.CheckEventRepo
import games.my.cloud.repositories.reward.CheckEventRepoImpl

@Module
internal interface InternalCheckEventsRepoModule {

    @Binds
    fun bindCheckEventRepo(impl: CheckEventRepoImpl): CheckEventRepo
}

/*
 * Dagger binding that supplies OfferwallTaskRepositoryImpl wherever OfferwallTasksRepository is
 * injected, even though the method is named like a provider.
 */
package games.my.cloud.repositories.di

import dagger.Binds
import dagger.Module
import games.my.cloud.repositories.offerwall.OfferwallTasksRepository
import offerwall.task.OfferwallTaskRepositoryImpl

@Module
internal interface InternalOfferwallModule {

    @Binds
    fun provideOfferwallTaskRepository(impl: OfferwallTaskRepositoryImpl): OfferwallTasksRepository
}

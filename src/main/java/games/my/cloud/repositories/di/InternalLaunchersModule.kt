/*
 * Dagger binding that supplies LaunchersRepositoryImpl wherever LaunchersRepository is injected,
 * with no factory body.
 */
package games.my.cloud.repositories.di

import dagger.Binds
import dagger.Module
import launchers.LaunchersRepository
import launchers.LaunchersRepositoryImpl

@Module
internal interface InternalLaunchersModule {

    @Binds
    fun bindLaunchersRepo(impl: LaunchersRepositoryImpl): LaunchersRepository
}

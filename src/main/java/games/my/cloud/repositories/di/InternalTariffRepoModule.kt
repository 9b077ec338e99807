/*
 * Dagger binding that supplies TariffRepositoryImpl wherever TariffRepository is injected, and it
 * needs no factory body.
 */
package games.my.cloud.repositories.di

import dagger.Binds
import dagger.Module
import games.my.cloud.repositories.tariff.TariffRepository
import games.my.cloud.repositories.tariff.TariffRepositoryImpl

@Module
internal interface InternalTariffRepoModule {

    @Binds
    fun bindTariffRepo(impl: TariffRepositoryImpl): TariffRepository
}

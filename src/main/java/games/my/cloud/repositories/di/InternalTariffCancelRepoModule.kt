/*
 * Dagger binding that supplies TariffCancelRepositoryImpl wherever TariffCancelRepository is
 * injected, so Dagger needs no hand-written factory.
 */
package games.my.cloud.repositories.di

import dagger.Binds
import dagger.Module
import games.my.cloud.repositories.tariff.TariffCancelRepository
import games.my.cloud.repositories.tariff.TariffCancelRepositoryImpl

@Module
internal interface InternalTariffCancelRepoModule {
    @Binds
    fun bindTariffCancelRepo(impl: TariffCancelRepositoryImpl): TariffCancelRepository
}

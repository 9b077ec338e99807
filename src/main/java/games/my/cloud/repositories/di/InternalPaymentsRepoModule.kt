/*
 * Dagger binding that supplies PaymentsRepositoryImpl wherever PaymentsRepository is injected, so
 * Dagger needs no hand-written factory.
 */
package games.my.cloud.repositories.di

import dagger.Binds
import dagger.Module
import games.my.cloud.repositories.payments.PaymentsRepository
import games.my.cloud.repositories.payments.PaymentsRepositoryImpl

@Module
internal interface InternalPaymentsRepoModule {

  @Binds
  fun bindPaymentsRepo(impl: PaymentsRepositoryImpl): PaymentsRepository
}

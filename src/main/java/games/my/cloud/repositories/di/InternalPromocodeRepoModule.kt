/*
 * Dagger binding that supplies PromocodeRepositoryImpl wherever PromocodeRepository is injected,
 * with no factory body.
 */
package games.my.cloud.repositories.di

import dagger.Binds
import dagger.Module
import app.promocode.PromocodeRepository
import app.promocode.PromocodeRepositoryImpl

@Module
internal interface InternalPromocodeRepoModule {

  @Binds
  fun bindPromocodeRepo(impl: PromocodeRepositoryImpl): PromocodeRepository
}

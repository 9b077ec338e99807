/*
 * Dagger binding that supplies StatRepositoryImpl wherever RootRepository is injected.
 */
package games.my.cloud.repositories.di

import dagger.Binds
import dagger.Module
import stat.RootRepository
import stat.StatRepositoryImpl

@Module
internal interface InternalStatModule {

  @Binds
  fun bindStatRepo(impl: StatRepositoryImpl): RootRepository
}

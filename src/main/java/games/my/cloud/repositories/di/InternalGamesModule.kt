/*
 * Dagger binding that supplies GamesRepositoryImpl wherever GamesRepository is injected, and it
 * needs no factory body.
 */
package games.my.cloud.repositories.di

import dagger.Binds
import dagger.Module
import games.my.cloud.repositories.games.GamesRepository
import games.my.cloud.repositories.games.GamesRepositoryImpl

@Module
internal interface InternalGamesModule {

  @Binds
  fun bindGamesRepo(impl: GamesRepositoryImpl): GamesRepository
}

/*
 * Dagger binding that supplies GameSessionsRepositoryImpl wherever GameSessionsRepository is
 * injected, so Dagger needs no hand-written factory.
 */
package games.my.cloud.repositories.di

import dagger.Binds
import dagger.Module
import games.my.cloud.repositories.game_sessions.GameSessionsRepository
import games.my.cloud.repositories.game_sessions.GameSessionsRepositoryImpl

@Module
internal interface InternalSessionsRepoModule {

  @Binds
  fun bindSessionsRepo(impl: GameSessionsRepositoryImpl): GameSessionsRepository
}

/*
 * Dagger binding that supplies BroadcastRepositoryImpl wherever BroadcastRepository is injected,
 * with no factory body.
 */
package games.my.cloud.repositories.di

import app.broadcast.BroadcastRepository
import app.broadcast.BroadcastRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
internal interface InternalBroadcastRepoModule {

  @Binds
  fun bindBroadcastRepo(impl: BroadcastRepositoryImpl): BroadcastRepository
}

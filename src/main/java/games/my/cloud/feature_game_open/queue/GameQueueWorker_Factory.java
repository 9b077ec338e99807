/*
 * Assisted factory for GameQueueWorker: the caller supplies the Context and WorkerParameters when
 * the worker is created, while the games repository, queue intent provider and Resources come from
 * Dagger providers. get() constructs the worker with the runtime arguments and then fills the
 * three dependencies as fields through GameQueueWorker_MembersInjector. Unlike the view model
 * factories it does not implement Factory, because its get() needs arguments.
 */
package games.my.cloud.feature_game_open.queue;

import android.content.Context;
import android.content.res.Resources;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.repositories.games.GamesRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameQueueWorker_Factory {
  private final Provider<GamesRepository> gamesRepositoryProvider;

  private final Provider<QueueIntentProvider> queuePendingIntentProvider;

  private final Provider<Resources> resourcesProvider;

  public GameQueueWorker_Factory(Provider<GamesRepository> gamesRepositoryProvider,
      Provider<QueueIntentProvider> queuePendingIntentProvider,
      Provider<Resources> resourcesProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.queuePendingIntentProvider = queuePendingIntentProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public GameQueueWorker get(Context context, WorkerParameters params) {
    // The constructor receives only the runtime arguments; the injected fields are not set by it,
    // so the worker must not use them during construction.
    GameQueueWorker instance = newInstance(context, params);
    GameQueueWorker_MembersInjector.injectGamesRepository(instance, gamesRepositoryProvider.get());
    GameQueueWorker_MembersInjector.injectQueuePendingIntent(instance, queuePendingIntentProvider.get());
    GameQueueWorker_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static GameQueueWorker_Factory create(Provider<GamesRepository> gamesRepositoryProvider,
      Provider<QueueIntentProvider> queuePendingIntentProvider,
      Provider<Resources> resourcesProvider) {
    return new GameQueueWorker_Factory(gamesRepositoryProvider, queuePendingIntentProvider, resourcesProvider);
  }

  public static GameQueueWorker newInstance(Context appContext, WorkerParameters params) {
    return new GameQueueWorker(appContext, params);
  }
}

/*
 * Builds a GameReadyWorker from a Context and WorkerParameters, then fills its three injected
 * fields. The worker is constructed through newInstance first and only then handed to
 * GameReadyWorker_MembersInjector's static methods. Those methods set the same three fields that
 * injectMembers in that class would set.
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
public final class GameReadyWorker_Factory {
  private final Provider<GamesRepository> gamesRepositoryProvider;

  private final Provider<QueueIntentProvider> queuePendingIntentProvider;

  private final Provider<Resources> resourcesProvider;

  public GameReadyWorker_Factory(Provider<GamesRepository> gamesRepositoryProvider,
      Provider<QueueIntentProvider> queuePendingIntentProvider,
      Provider<Resources> resourcesProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.queuePendingIntentProvider = queuePendingIntentProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Construction and field injection happen in one call, so the caller receives a worker whose
   * fields are already set, not one waiting for a separate injection step.
   */
  public GameReadyWorker get(Context context, WorkerParameters params) {
    GameReadyWorker instance = newInstance(context, params);
    // Uses the static setters rather than a MembersInjector instance, so no injector object is
    // created per worker.
    GameReadyWorker_MembersInjector.injectGamesRepository(instance, gamesRepositoryProvider.get());
    GameReadyWorker_MembersInjector.injectQueuePendingIntent(instance, queuePendingIntentProvider.get());
    GameReadyWorker_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static GameReadyWorker_Factory create(
      Provider<GamesRepository> gamesRepositoryProvider,
      Provider<QueueIntentProvider> queuePendingIntentProvider,
      Provider<Resources> resourcesProvider) {
    return new GameReadyWorker_Factory(gamesRepositoryProvider, queuePendingIntentProvider, resourcesProvider);
  }

  /**
   * Only the constructor arguments pass through here; the three field dependencies are not set and
   * stay unset unless get or an injector fills them.
   */
  public static GameReadyWorker newInstance(Context context, WorkerParameters params) {
    return new GameReadyWorker(context, params);
  }
}

/*
 * Fills the three dependency fields of an existing GameReadyWorker from stored providers. It
 * mirrors the queue-worker injector in field names and order. GameReadyWorker_Factory calls its
 * static setters directly after constructing a worker, so changing a setter's signature affects
 * both that factory and injectMembers.
 */
package games.my.cloud.feature_game_open.queue;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import games.my.cloud.repositories.games.GamesRepository;

import dagger.MembersInjector;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GameReadyWorker_MembersInjector implements MembersInjector<GameReadyWorker> {
  private final Provider<GamesRepository> gamesRepositoryProvider;

  private final Provider<QueueIntentProvider> queuePendingIntentProvider;

  private final Provider<Resources> resourcesProvider;

  public GameReadyWorker_MembersInjector(Provider<GamesRepository> gamesRepositoryProvider,
      Provider<QueueIntentProvider> queuePendingIntentProvider,
      Provider<Resources> resourcesProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.queuePendingIntentProvider = queuePendingIntentProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<GameReadyWorker> create(
      Provider<GamesRepository> gamesRepositoryProvider,
      Provider<QueueIntentProvider> queuePendingIntentProvider,
      Provider<Resources> resourcesProvider) {
    return new GameReadyWorker_MembersInjector(gamesRepositoryProvider, queuePendingIntentProvider, resourcesProvider);
  }

  /**
   * Each call asks every provider again, so injecting the same worker twice can overwrite its
   * fields with different objects.
   */
  @Override
  public void injectMembers(GameReadyWorker instance) {
    injectGamesRepository(instance, gamesRepositoryProvider.get());
    injectQueuePendingIntent(instance, queuePendingIntentProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Public and static so GameReadyWorker_Factory can set this field without holding an injector
   * instance.
   */
  @InjectedFieldSignature("games.my.cloud.feature_game_open.queue.GameReadyWorker.gamesRepository")
  public static void injectGamesRepository(GameReadyWorker instance,
      GamesRepository gamesRepository) {
    instance.gamesRepository = gamesRepository;
  }

  @InjectedFieldSignature("games.my.cloud.feature_game_open.queue.GameReadyWorker.queuePendingIntent")
  public static void injectQueuePendingIntent(GameReadyWorker instance,
      QueueIntentProvider queuePendingIntent) {
    instance.queuePendingIntent = queuePendingIntent;
  }

  @InjectedFieldSignature("games.my.cloud.feature_game_open.queue.GameReadyWorker.resources")
  public static void injectResources(GameReadyWorker instance, Resources resources) {
    instance.resources = resources;
  }
}

package games.my.cloud.feature_game_open.queue;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import games.my.cloud.repositories.games.GamesRepository;

import lc.b_2;

import xd.a_2;

/**
 * Assigns GameReadyWorker's fields on an already built object. GameReadyWorker_Factory calls the
 * static inject methods directly rather than going through an instance of this class.
 */
@QualifierMetadata
@DaggerGenerated
public final class GameReadyWorker_MembersInjector implements b_2<GameReadyWorker> {
  private final a_2<GamesRepository> gamesRepositoryProvider;

  private final a_2<QueueIntentProvider> queuePendingIntentProvider;

  private final a_2<Resources> resourcesProvider;

  public GameReadyWorker_MembersInjector(a_2<GamesRepository> gamesRepositoryProvider,
      a_2<QueueIntentProvider> queuePendingIntentProvider,
      a_2<Resources> resourcesProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.queuePendingIntentProvider = queuePendingIntentProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static b_2<GameReadyWorker> create(
      a_2<GamesRepository> gamesRepositoryProvider,
      a_2<QueueIntentProvider> queuePendingIntentProvider,
      a_2<Resources> resourcesProvider) {
    return new GameReadyWorker_MembersInjector(gamesRepositoryProvider, queuePendingIntentProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(GameReadyWorker instance) {
    // Every call reads the providers afresh, in a fixed order: repository, intent provider,
    // resources.
    injectGamesRepository(instance, gamesRepositoryProvider.get());
    injectQueuePendingIntent(instance, queuePendingIntentProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Must match the field name written below. The field has to stay non-private for the direct
   * assignment to compile.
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

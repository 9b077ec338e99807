/*
 * Sets three fields on an already-built GameQueueWorker from three providers held since
 * construction. create and the constructor only store the providers; nothing is read from them
 * until injectMembers runs. The static inject methods each write one field and are public, so
 * other injection code can set the same fields without an instance of this class.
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
public final class GameQueueWorker_MembersInjector implements MembersInjector<GameQueueWorker> {
  /**
   * Each provider is queried only inside injectMembers, so the value a worker gets is whatever the
   * provider returns at injection time, not at construction time.
   */
  private final Provider<GamesRepository> gamesRepositoryProvider;

  private final Provider<QueueIntentProvider> queuePendingIntentProvider;

  private final Provider<Resources> resourcesProvider;

  public GameQueueWorker_MembersInjector(Provider<GamesRepository> gamesRepositoryProvider,
      Provider<QueueIntentProvider> queuePendingIntentProvider,
      Provider<Resources> resourcesProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.queuePendingIntentProvider = queuePendingIntentProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<GameQueueWorker> create(
      Provider<GamesRepository> gamesRepositoryProvider,
      Provider<QueueIntentProvider> queuePendingIntentProvider,
      Provider<Resources> resourcesProvider) {
    return new GameQueueWorker_MembersInjector(gamesRepositoryProvider, queuePendingIntentProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(GameQueueWorker instance) {
    // Fields are filled in the order repository, intent provider, resources; a provider that
    // throws leaves the fields after it unset on the instance.
    injectGamesRepository(instance, gamesRepositoryProvider.get());
    injectQueuePendingIntent(instance, queuePendingIntentProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Writes the field directly, so the worker's field must be at least package-visible from this
   * package; the annotation records which field is targeted.
   */
  @InjectedFieldSignature("games.my.cloud.feature_game_open.queue.GameQueueWorker.gamesRepository")
  public static void injectGamesRepository(GameQueueWorker instance,
      GamesRepository gamesRepository) {
    instance.gamesRepository = gamesRepository;
  }

  @InjectedFieldSignature("games.my.cloud.feature_game_open.queue.GameQueueWorker.queuePendingIntent")
  public static void injectQueuePendingIntent(GameQueueWorker instance,
      QueueIntentProvider queuePendingIntent) {
    instance.queuePendingIntent = queuePendingIntent;
  }

  @InjectedFieldSignature("games.my.cloud.feature_game_open.queue.GameQueueWorker.resources")
  public static void injectResources(GameQueueWorker instance, Resources resources) {
    instance.resources = resources;
  }
}

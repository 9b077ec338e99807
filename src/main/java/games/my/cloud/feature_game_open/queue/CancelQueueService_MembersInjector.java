/*
 * Field injector for CancelQueueService that assigns its gamesRepository field from a provider.
 * injectMembers fetches one repository per call and routes it through the static
 * injectGamesRepository, which other generated code can call directly with a value it already has.
 */
package games.my.cloud.feature_game_open.queue;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import games.my.cloud.repositories.games.GamesRepository;

import dagger.MembersInjector;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CancelQueueService_MembersInjector implements MembersInjector<CancelQueueService> {
  private final Provider<GamesRepository> gamesRepositoryProvider;

  public CancelQueueService_MembersInjector(Provider<GamesRepository> gamesRepositoryProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
  }

  public static MembersInjector<CancelQueueService> create(
      Provider<GamesRepository> gamesRepositoryProvider) {
    return new CancelQueueService_MembersInjector(gamesRepositoryProvider);
  }

  @Override
  public void injectMembers(CancelQueueService instance) {
    injectGamesRepository(instance, gamesRepositoryProvider.get());
  }

  @InjectedFieldSignature("games.my.cloud.feature_game_open.queue.CancelQueueService.gamesRepository")
  public static void injectGamesRepository(CancelQueueService instance,
      GamesRepository gamesRepository) {
    // Writes the field directly, so the field must be visible within this package; any previous
    // value is overwritten.
    instance.gamesRepository = gamesRepository;
  }
}

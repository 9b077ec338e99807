/*
 * Dagger factory that builds CancelQueueDialogViewModel from a GamesRepository provider. get()
 * takes a repository from the provider and passes it to newInstance, which calls the constructor.
 * create() is the static entry point that wraps a provider. The empty ScopeMetadata marks the
 * binding as unscoped.
 */
package games.my.cloud.featureroot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.repositories.games.GamesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancelQueueDialogViewModel_Factory implements Factory<CancelQueueDialogViewModel> {
  private final javax.inject.Provider<GamesRepository> gamesRepositoryProvider;

  public CancelQueueDialogViewModel_Factory(javax.inject.Provider<GamesRepository> gamesRepositoryProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
  }

  @Override
  public CancelQueueDialogViewModel get() {
    // Each call builds a new view model, and nothing here caches one.
    return newInstance(gamesRepositoryProvider.get());
  }

  public static CancelQueueDialogViewModel_Factory create(javax.inject.Provider<GamesRepository> gamesRepositoryProvider) {
    return new CancelQueueDialogViewModel_Factory(gamesRepositoryProvider);
  }

  public static CancelQueueDialogViewModel newInstance(GamesRepository gamesRepository) {
    return new CancelQueueDialogViewModel(gamesRepository);
  }
}

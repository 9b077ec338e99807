/*
 * Builds GameQueueSaveViewModel instances for Dagger: get() constructs the view model with a
 * GamesRepository from its provider, then injects navigation through the base view model's member
 * injector. create() packages the two providers into a factory, and newInstance() is the plain
 * constructor call.
 */
package games.my.cloud.feature_game_open.queue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.repositories.games.GamesRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameQueueSaveViewModel_Factory implements Factory<GameQueueSaveViewModel> {
  private final Provider<GamesRepository> gamesRepositoryProvider;

  private final Provider<BaseNavigation> vmNavigationProvider;

  public GameQueueSaveViewModel_Factory(Provider<GamesRepository> gamesRepositoryProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public GameQueueSaveViewModel get() {
    // The repository is the only constructor argument; navigation is not available until the next
    // line sets it.
    GameQueueSaveViewModel instance = newInstance(gamesRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static GameQueueSaveViewModel_Factory create(
      Provider<GamesRepository> gamesRepositoryProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    return new GameQueueSaveViewModel_Factory(gamesRepositoryProvider, vmNavigationProvider);
  }

  /**
   * Performs no injection, so callers using it directly must set navigation themselves.
   */
  public static GameQueueSaveViewModel newInstance(GamesRepository gamesRepository) {
    return new GameQueueSaveViewModel(gamesRepository);
  }
}

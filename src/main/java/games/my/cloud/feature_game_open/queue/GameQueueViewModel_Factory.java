/*
 * Builds GameQueueViewModel instances for Dagger: get() constructs the view model from a
 * GamesRepository and a UserRepository taken from their providers, then injects the navigation
 * dependency through the base view model's member injector. create() wraps the three providers in
 * a factory, and newInstance() is the plain two-argument constructor call that get() uses.
 */
package games.my.cloud.feature_game_open.queue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.repositories.games.GamesRepository;
import games.my.cloud.userrepository.user.UserRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameQueueViewModel_Factory implements Factory<GameQueueViewModel> {
  private final Provider<GamesRepository> gamesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BaseNavigation> vmNavigationProvider;

  public GameQueueViewModel_Factory(Provider<GamesRepository> gamesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public GameQueueViewModel get() {
    // Arguments are fetched in constructor order, games repository first, on every get() call.
    GameQueueViewModel instance = newInstance(gamesRepositoryProvider.get(), userRepositoryProvider.get());
    // Navigation is set after construction, so the constructor cannot rely on it.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static GameQueueViewModel_Factory create(
      Provider<GamesRepository> gamesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    return new GameQueueViewModel_Factory(gamesRepositoryProvider, userRepositoryProvider, vmNavigationProvider);
  }

  /**
   * Does no member injection; navigation stays unset for instances made only through this method.
   */
  public static GameQueueViewModel newInstance(GamesRepository gamesRepository,
      UserRepository userRepository) {
    return new GameQueueViewModel(gamesRepository, userRepository);
  }
}

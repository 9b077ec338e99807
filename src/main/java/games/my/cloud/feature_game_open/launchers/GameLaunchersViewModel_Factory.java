/*
 * Produces GameLaunchersViewModel instances for Dagger. get pulls the games, user and launchers
 * repositories from their providers, passes them to the constructor through newInstance, and then
 * sets navigation through the base view model's injector. create wraps the four providers without
 * resolving any of them.
 */
package games.my.cloud.feature_game_open.launchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.repositories.games.GamesRepository;
import games.my.cloud.userrepository.user.UserRepository;

import launchers.LaunchersRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameLaunchersViewModel_Factory implements Factory<GameLaunchersViewModel> {
  private final Provider<GamesRepository> gamesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LaunchersRepository> launchersRepositoryProvider;

  /**
   * Kept apart from the constructor arguments because navigation goes into the base class after
   * construction.
   */
  private final Provider<BaseNavigation> vmNavigationProvider;

  public GameLaunchersViewModel_Factory(Provider<GamesRepository> gamesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LaunchersRepository> launchersRepositoryProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.launchersRepositoryProvider = launchersRepositoryProvider;
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public GameLaunchersViewModel get() {
    // Providers are queried on every get and a new model is constructed each time; whether
    // repositories are shared depends on their own bindings.
    GameLaunchersViewModel instance = newInstance(gamesRepositoryProvider.get(), userRepositoryProvider.get(), launchersRepositoryProvider.get());
    // The constructor has already run at this point, so navigation was not available to it.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static GameLaunchersViewModel_Factory create(
      Provider<GamesRepository> gamesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LaunchersRepository> launchersRepositoryProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    return new GameLaunchersViewModel_Factory(gamesRepositoryProvider, userRepositoryProvider, launchersRepositoryProvider, vmNavigationProvider);
  }

  public static GameLaunchersViewModel newInstance(GamesRepository gamesRepository,
      UserRepository userRepository, LaunchersRepository launchersRepository) {
    // Navigation stays unset on a model built only through this method.
    return new GameLaunchersViewModel(gamesRepository, userRepository, launchersRepository);
  }
}

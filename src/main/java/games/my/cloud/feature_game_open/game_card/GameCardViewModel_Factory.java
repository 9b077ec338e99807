/*
 * Builds GameCardViewModel instances for Dagger from eight providers held by the factory: seven
 * feed the constructor, and the last supplies the navigation value that is set afterwards. get
 * resolves every constructor dependency at call time, wraps the device id provider in a caching
 * Lazy, constructs the model through newInstance, and then injects navigation through the base
 * view model's injector. create and newInstance are static entry points, one for wiring the
 * factory and one for building a model from values already in hand.
 */
package games.my.cloud.feature_game_open.game_card;

import app.intents.IntentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.deviceid.DeviceId;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.repositories.games.GamesRepository;
import games.my.cloud.repositories.reward.CheckEventRepo;
import games.my.cloud.userrepository.auth.AuthRepository;
import games.my.cloud.userrepository.user.UserRepository;

import launchers.LaunchersRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameCardViewModel_Factory implements Factory<GameCardViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GamesRepository> gamesRepositoryProvider;

  private final Provider<LaunchersRepository> launchersRepositoryProvider;

  private final Provider<IntentRepository> intentRepositoryProvider;

  private final Provider<CheckEventRepo> checkEventRepoProvider;

  /**
   * Not resolved in get; the view model receives it as a Lazy and triggers the lookup itself.
   */
  private final Provider<DeviceId> deviceIdGetterProvider;

  /**
   * Used only after construction, through the base class injector, and never passed to the
   * constructor.
   */
  private final Provider<BaseNavigation> vmNavigationProvider;

  public GameCardViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GamesRepository> gamesRepositoryProvider,
      Provider<LaunchersRepository> launchersRepositoryProvider,
      Provider<IntentRepository> intentRepositoryProvider,
      Provider<CheckEventRepo> checkEventRepoProvider,
      Provider<DeviceId> deviceIdGetterProvider, Provider<BaseNavigation> vmNavigationProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.launchersRepositoryProvider = launchersRepositoryProvider;
    this.intentRepositoryProvider = intentRepositoryProvider;
    this.checkEventRepoProvider = checkEventRepoProvider;
    this.deviceIdGetterProvider = deviceIdGetterProvider;
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public GameCardViewModel get() {
    // Each call queries every provider again, so whether repositories are shared depends on their
    // own bindings. DoubleCheck.lazy means the device id is looked up at most once per view model,
    // on its first get.
    GameCardViewModel instance = newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), gamesRepositoryProvider.get(), launchersRepositoryProvider.get(), intentRepositoryProvider.get(), checkEventRepoProvider.get(), DoubleCheck.lazy(deviceIdGetterProvider));
    // Runs after the constructor has returned, so code in the GameCardViewModel constructor cannot
    // see the navigation value yet.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static GameCardViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GamesRepository> gamesRepositoryProvider,
      Provider<LaunchersRepository> launchersRepositoryProvider,
      Provider<IntentRepository> intentRepositoryProvider,
      Provider<CheckEventRepo> checkEventRepoProvider,
      Provider<DeviceId> deviceIdGetterProvider, Provider<BaseNavigation> vmNavigationProvider) {
    // Only stores the providers; none of them is called until get.
    return new GameCardViewModel_Factory(authRepositoryProvider, userRepositoryProvider, gamesRepositoryProvider, launchersRepositoryProvider, intentRepositoryProvider, checkEventRepoProvider, deviceIdGetterProvider, vmNavigationProvider);
  }

  public static GameCardViewModel newInstance(AuthRepository authRepository,
      UserRepository userRepository, GamesRepository gamesRepository,
      LaunchersRepository launchersRepository, IntentRepository intentRepository,
      CheckEventRepo checkEventRepo, dagger.Lazy<DeviceId> deviceIdGetter) {
    // Leaves navigation unset; a caller using this method directly has to inject it through the
    // base class injector if the model needs it.
    return new GameCardViewModel(authRepository, userRepository, gamesRepository, launchersRepository, intentRepository, checkEventRepo, deviceIdGetter);
  }
}

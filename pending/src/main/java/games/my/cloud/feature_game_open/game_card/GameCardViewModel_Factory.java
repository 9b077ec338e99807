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

import xd.a_2;

/**
 * Creates a new GameCardViewModel on every get(). Nothing here caches instances, so any scoping is
 * decided by whoever holds this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameCardViewModel_Factory implements Factory<GameCardViewModel> {
  /**
   * Providers are kept instead of values, so each dependency is requested at every get() call
   * rather than once at construction.
   */
  private final a_2<AuthRepository> authRepositoryProvider;

  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<GamesRepository> gamesRepositoryProvider;

  private final a_2<LaunchersRepository> launchersRepositoryProvider;

  private final a_2<IntentRepository> intentRepositoryProvider;

  private final a_2<CheckEventRepo> checkEventRepoProvider;

  private final a_2<DeviceId> deviceIdGetterProvider;

  private final a_2<BaseNavigation> vmNavigationProvider;

  public GameCardViewModel_Factory(a_2<AuthRepository> authRepositoryProvider,
      a_2<UserRepository> userRepositoryProvider,
      a_2<GamesRepository> gamesRepositoryProvider,
      a_2<LaunchersRepository> launchersRepositoryProvider,
      a_2<IntentRepository> intentRepositoryProvider,
      a_2<CheckEventRepo> checkEventRepoProvider,
      a_2<DeviceId> deviceIdGetterProvider, a_2<BaseNavigation> vmNavigationProvider) {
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
    // DeviceId is not requested here. DoubleCheck.lazy defers the provider call until the view
    // model first asks for it, and then reuses that one value.
    GameCardViewModel instance = newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), gamesRepositoryProvider.get(), launchersRepositoryProvider.get(), intentRepositoryProvider.get(), checkEventRepoProvider.get(), DoubleCheck.lazy(deviceIdGetterProvider));
    // vmNavigation is passed in only after the constructor returns, so code in the
    // GameCardViewModel constructor runs before it is set.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static GameCardViewModel_Factory create(
      a_2<AuthRepository> authRepositoryProvider,
      a_2<UserRepository> userRepositoryProvider,
      a_2<GamesRepository> gamesRepositoryProvider,
      a_2<LaunchersRepository> launchersRepositoryProvider,
      a_2<IntentRepository> intentRepositoryProvider,
      a_2<CheckEventRepo> checkEventRepoProvider,
      a_2<DeviceId> deviceIdGetterProvider, a_2<BaseNavigation> vmNavigationProvider) {
    return new GameCardViewModel_Factory(authRepositoryProvider, userRepositoryProvider, gamesRepositoryProvider, launchersRepositoryProvider, intentRepositoryProvider, checkEventRepoProvider, deviceIdGetterProvider, vmNavigationProvider);
  }

  /**
   * Builds the view model without setting vmNavigation. get() adds that step afterwards.
   */
  public static GameCardViewModel newInstance(AuthRepository authRepository,
      UserRepository userRepository, GamesRepository gamesRepository,
      LaunchersRepository launchersRepository, IntentRepository intentRepository,
      CheckEventRepo checkEventRepo, lc.a_2<DeviceId> deviceIdGetter) {
    return new GameCardViewModel(authRepository, userRepository, gamesRepository, launchersRepository, intentRepository, checkEventRepo, deviceIdGetter);
  }
}

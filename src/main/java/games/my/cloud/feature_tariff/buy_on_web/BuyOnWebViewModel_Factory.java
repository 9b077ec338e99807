/*
 * Builds BuyOnWebViewModel instances for the dependency graph. get() reads one value from each of
 * the four constructor providers and builds the view model through newInstance. It then sets the
 * inherited navigation field through the base view-model injector. Providers are stored once and
 * read on every get() call, so each call constructs a new view model object. The static create and
 * newInstance methods let the generated component build the factory or the view model directly.
 */
package games.my.cloud.feature_tariff.buy_on_web;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.repositories.games.GamesRepository;
import games.my.cloud.repositories.tariff.TariffRepository;
import games.my.cloud.tracker.Tracker;
import games.my.cloud.userrepository.user.UserRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuyOnWebViewModel_Factory implements Factory<BuyOnWebViewModel> {
  /**
   * Providers are kept instead of values, so each dependency is resolved only when get() runs, not
   * when the factory is built.
   */
  private final Provider<TariffRepository> tariffRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GamesRepository> gamesRepositoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<BaseNavigation> vmNavigationProvider;

  public BuyOnWebViewModel_Factory(Provider<TariffRepository> tariffRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GamesRepository> gamesRepositoryProvider, Provider<Tracker> trackerProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public BuyOnWebViewModel get() {
    // Arguments follow the constructor order: tariff, user, games, tracker.
    BuyOnWebViewModel instance = newInstance(tariffRepositoryProvider.get(), userRepositoryProvider.get(), gamesRepositoryProvider.get(), trackerProvider.get());
    // Navigation is a base-class field, not a constructor parameter, so it can be set only once
    // the instance exists. Skipping this leaves that field at its default value.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  /**
   * Static entry the generated component uses to wire this factory from its five providers; it
   * adds no logic beyond the constructor.
   */
  public static BuyOnWebViewModel_Factory create(
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GamesRepository> gamesRepositoryProvider, Provider<Tracker> trackerProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    return new BuyOnWebViewModel_Factory(tariffRepositoryProvider, userRepositoryProvider, gamesRepositoryProvider, trackerProvider, vmNavigationProvider);
  }

  /**
   * Can be called with values that are already resolved, but it does not set navigation, so
   * callers must inject that separately.
   */
  public static BuyOnWebViewModel newInstance(TariffRepository tariffRepository,
      UserRepository userRepository, GamesRepository gamesRepository, Tracker tracker) {
    return new BuyOnWebViewModel(tariffRepository, userRepository, gamesRepository, tracker);
  }
}

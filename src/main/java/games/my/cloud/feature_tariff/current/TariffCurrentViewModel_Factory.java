/*
 * Constructs TariffCurrentViewModel for the dependency graph. Each get() reads the user, tariff,
 * tariff-cancel, resources and tracker providers and passes those values to the constructor
 * through newInstance. It then sets the inherited navigation field from its own provider through
 * the base view-model injector. Because newInstance calls the constructor directly, every get()
 * returns a newly constructed view model.
 */
package games.my.cloud.feature_tariff.current;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.repositories.tariff.TariffCancelRepository;
import games.my.cloud.repositories.tariff.TariffRepository;
import games.my.cloud.tracker.Tracker;
import games.my.cloud.userrepository.user.UserRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffCurrentViewModel_Factory implements Factory<TariffCurrentViewModel> {
  /**
   * Each dependency is held as a provider and resolved only when get() runs, once per call.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TariffRepository> tariffRepositoryProvider;

  private final Provider<TariffCancelRepository> tariffCancelRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<BaseNavigation> vmNavigationProvider;

  public TariffCurrentViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<TariffCancelRepository> tariffCancelRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<Tracker> trackerProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.tariffCancelRepositoryProvider = tariffCancelRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.trackerProvider = trackerProvider;
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public TariffCurrentViewModel get() {
    // Arguments follow the constructor order: user, tariff, cancel, resources, tracker.
    TariffCurrentViewModel instance = newInstance(userRepositoryProvider.get(), tariffRepositoryProvider.get(), tariffCancelRepositoryProvider.get(), resourcesProvider.get(), trackerProvider.get());
    // Runs after construction because navigation is a base-class field, not a constructor
    // parameter; without it the field keeps its default value.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  /**
   * Static entry the generated component uses to wire this factory from its six providers; it adds
   * no logic beyond the constructor.
   */
  public static TariffCurrentViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<TariffCancelRepository> tariffCancelRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<Tracker> trackerProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    return new TariffCurrentViewModel_Factory(userRepositoryProvider, tariffRepositoryProvider, tariffCancelRepositoryProvider, resourcesProvider, trackerProvider, vmNavigationProvider);
  }

  /**
   * Can be called with values that are already resolved, but it does not set navigation, so
   * callers must inject that separately.
   */
  public static TariffCurrentViewModel newInstance(UserRepository userRepository,
      TariffRepository tariffRepository, TariffCancelRepository tariffCancelRepository,
      Resources resources, Tracker tracker) {
    return new TariffCurrentViewModel(userRepository, tariffRepository, tariffCancelRepository, resources, tracker);
  }
}

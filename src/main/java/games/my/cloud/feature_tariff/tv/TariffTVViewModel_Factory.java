/*
 * Creates TariffTVViewModel instances for Dagger. The repository is passed to the constructor, and
 * navigation is afterwards set on the new object through the base view model's member injector.
 */
package games.my.cloud.feature_tariff.tv;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.userrepository.user.UserRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffTVViewModel_Factory implements Factory<TariffTVViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BaseNavigation> vmNavigationProvider;

  public TariffTVViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public TariffTVViewModel get() {
    // The object must exist before injectVmNavigation can set its member. Each get() call queries
    // both providers anew and returns a new view model.
    TariffTVViewModel instance = newInstance(userRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static TariffTVViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    return new TariffTVViewModel_Factory(userRepositoryProvider, vmNavigationProvider);
  }

  /**
   * Only the constructor runs here, so navigation is left unset. get() is the path that adds it.
   */
  public static TariffTVViewModel newInstance(UserRepository userRepository) {
    return new TariffTVViewModel(userRepository);
  }
}

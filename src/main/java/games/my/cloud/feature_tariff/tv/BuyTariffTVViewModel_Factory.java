/*
 * Builds BuyTariffTVViewModel instances for Dagger. The repository goes in through the
 * constructor, and navigation is then set on the new instance through the base view model's member
 * injector.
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
public final class BuyTariffTVViewModel_Factory implements Factory<BuyTariffTVViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BaseNavigation> vmNavigationProvider;

  public BuyTariffTVViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public BuyTariffTVViewModel get() {
    // Construction has to come first because injectVmNavigation needs an existing object. Each
    // get() call asks both providers again and returns a new view model.
    BuyTariffTVViewModel instance = newInstance(userRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static BuyTariffTVViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    return new BuyTariffTVViewModel_Factory(userRepositoryProvider, vmNavigationProvider);
  }

  /**
   * Runs only the constructor, so the returned view model has no navigation set. Only get() adds
   * it.
   */
  public static BuyTariffTVViewModel newInstance(UserRepository userRepository) {
    return new BuyTariffTVViewModel(userRepository);
  }
}

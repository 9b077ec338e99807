/*
 * Builds DiscountViewModel instances for the dependency graph. get() takes a UserRepository from
 * its provider, passes it to the constructor through newInstance, then sets the navigation field
 * declared on the base view model. The static create and newInstance let callers build the
 * factory, or a bare instance, without going through providers.
 */
package games.my.cloud.feature_library.inapp;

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
public final class DiscountViewModel_Factory implements Factory<DiscountViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BaseNavigation> vmNavigationProvider;

  public DiscountViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public DiscountViewModel get() {
    DiscountViewModel instance = newInstance(userRepositoryProvider.get());
    // Navigation is set only after construction, so it is not yet set while the DiscountViewModel
    // constructor runs.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static DiscountViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    return new DiscountViewModel_Factory(userRepositoryProvider, vmNavigationProvider);
  }

  public static DiscountViewModel newInstance(UserRepository userRepository) {
    return new DiscountViewModel(userRepository);
  }
}

/*
 * Builds LibraryQualityViewModel instances for the dependency graph. get() pulls a UserRepository
 * and a TariffRepository from their providers, passes both to the constructor through newInstance,
 * then sets the navigation field declared on the base view model. The static create mirrors the
 * constructor so callers can wire the factory from three providers, and newInstance builds a view
 * model without navigation when the repositories are already at hand.
 */
package games.my.cloud.feature_library.quality;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.repositories.tariff.TariffRepository;
import games.my.cloud.userrepository.user.UserRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryQualityViewModel_Factory implements Factory<LibraryQualityViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TariffRepository> tariffRepositoryProvider;

  private final Provider<BaseNavigation> vmNavigationProvider;

  public LibraryQualityViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.vmNavigationProvider = vmNavigationProvider;
  }

  /**
   * Every call asks all three providers afresh, so sharing between instances depends on how each
   * provider is scoped.
   */
  @Override
  public LibraryQualityViewModel get() {
    // Arguments must stay in the constructor's order, user repository first and tariff repository
    // second, since both are plain positional parameters.
    LibraryQualityViewModel instance = newInstance(userRepositoryProvider.get(), tariffRepositoryProvider.get());
    // Navigation is set only after construction, so it is not yet set while the
    // LibraryQualityViewModel constructor runs.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static LibraryQualityViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    return new LibraryQualityViewModel_Factory(userRepositoryProvider, tariffRepositoryProvider, vmNavigationProvider);
  }

  public static LibraryQualityViewModel newInstance(UserRepository userRepository,
      TariffRepository tariffRepository) {
    return new LibraryQualityViewModel(userRepository, tariffRepository);
  }
}

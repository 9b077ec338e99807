/*
 * Builds OverlimitsViewModel instances for Dagger: get() constructs the view model from a
 * UserRepository and Resources taken from their providers, then sets the navigation dependency
 * through the base view model's member injector. The static create() wraps three providers in a
 * factory, and the static newInstance() is the bare constructor call that get() uses.
 */
package games.my.cloud.feature_game_open.overlimits;

import android.content.res.Resources;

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
public final class OverlimitsViewModel_Factory implements Factory<OverlimitsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<BaseNavigation> vmNavigationProvider;

  public OverlimitsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<BaseNavigation> vmNavigationProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public OverlimitsViewModel get() {
    // Each call fetches values from both providers, so whether instances share a repository
    // depends on how those providers are scoped.
    OverlimitsViewModel instance = newInstance(userRepositoryProvider.get(), resourcesProvider.get());
    // Navigation is set after construction rather than passed in, so it is unset while the
    // constructor runs.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static OverlimitsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<Resources> resourcesProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    return new OverlimitsViewModel_Factory(userRepositoryProvider, resourcesProvider, vmNavigationProvider);
  }

  public static OverlimitsViewModel newInstance(UserRepository userRepository,
      Resources resources) {
    return new OverlimitsViewModel(userRepository, resources);
  }
}

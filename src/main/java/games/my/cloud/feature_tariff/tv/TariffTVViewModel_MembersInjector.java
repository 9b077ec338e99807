/*
 * Assigns the navigation member on an existing TariffTVViewModel, delegating to the base view
 * model's injector instead of setting the field directly.
 */
package games.my.cloud.feature_tariff.tv;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TariffTVViewModel_MembersInjector implements MembersInjector<TariffTVViewModel> {
  private final Provider<BaseNavigation> vmNavigationProvider;

  public TariffTVViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static MembersInjector<TariffTVViewModel> create(
      Provider<BaseNavigation> vmNavigationProvider) {
    return new TariffTVViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(TariffTVViewModel instance) {
    // Navigation is the sole member injected. The provider is asked on each call, so whether
    // instances share one BaseNavigation depends on its scope.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}

/*
 * Sets the navigation field that TariffCurrentViewModel inherits, for instances not built through
 * the view-model factory. It delegates to the base view-model injector, using a value taken from
 * its provider on each call.
 */
package games.my.cloud.feature_tariff.current;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TariffCurrentViewModel_MembersInjector implements MembersInjector<TariffCurrentViewModel> {
  /**
   * Resolved when injection happens, not when the injector is created.
   */
  private final Provider<BaseNavigation> vmNavigationProvider;

  public TariffCurrentViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static MembersInjector<TariffCurrentViewModel> create(
      Provider<BaseNavigation> vmNavigationProvider) {
    return new TariffCurrentViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(TariffCurrentViewModel instance) {
    // Reads the provider on every call, so injecting one instance twice simply reassigns the
    // field.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}

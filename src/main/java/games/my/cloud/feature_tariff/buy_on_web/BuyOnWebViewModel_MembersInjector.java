/*
 * Sets the navigation field that BuyOnWebViewModel inherits, for instances not built through the
 * view-model factory. It delegates to the base view-model injector, using a value taken from its
 * provider on each call.
 */
package games.my.cloud.feature_tariff.buy_on_web;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BuyOnWebViewModel_MembersInjector implements MembersInjector<BuyOnWebViewModel> {
  /**
   * Resolved at injection time, not when the injector is created.
   */
  private final Provider<BaseNavigation> vmNavigationProvider;

  public BuyOnWebViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static MembersInjector<BuyOnWebViewModel> create(
      Provider<BaseNavigation> vmNavigationProvider) {
    return new BuyOnWebViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(BuyOnWebViewModel instance) {
    // Reads the provider on every call, so injecting the same instance twice just reassigns the
    // field.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}

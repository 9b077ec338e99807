/*
 * Fills the members of an already built DiscountViewModel. injectMembers reads a BaseNavigation
 * from the provider and hands it to the base view model's injector, the same step
 * DiscountViewModel_Factory.get performs after construction. create() only wraps the provider in a
 * new injector.
 */
package games.my.cloud.feature_library.inapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DiscountViewModel_MembersInjector implements MembersInjector<DiscountViewModel> {
  private final Provider<BaseNavigation> vmNavigationProvider;

  public DiscountViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static MembersInjector<DiscountViewModel> create(
      Provider<BaseNavigation> vmNavigationProvider) {
    return new DiscountViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(DiscountViewModel instance) {
    // The provider is asked on each injection, so injecting twice may set a different navigation
    // object.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}

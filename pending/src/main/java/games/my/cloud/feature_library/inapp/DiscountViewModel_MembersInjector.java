package games.my.cloud.feature_library.inapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import injector.MembersInjector2;

import provider.Provider2;

@QualifierMetadata
@DaggerGenerated
public final class DiscountViewModel_MembersInjector implements MembersInjector2<DiscountViewModel> {
  private final Provider2<BaseNavigation> vmNavigationProvider;

  public DiscountViewModel_MembersInjector(Provider2<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static MembersInjector2<DiscountViewModel> create(
      Provider2<BaseNavigation> vmNavigationProvider) {
    return new DiscountViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(DiscountViewModel instance) {
    // The provider is read on every call, so injecting twice may replace the navigation.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}

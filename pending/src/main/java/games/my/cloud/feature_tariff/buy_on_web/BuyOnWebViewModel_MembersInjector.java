package games.my.cloud.feature_tariff.buy_on_web;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import lc.b_2;

import xd.a_2;

@QualifierMetadata
@DaggerGenerated
public final class BuyOnWebViewModel_MembersInjector implements b_2<BuyOnWebViewModel> {
  private final a_2<BaseNavigation> vmNavigationProvider;

  public BuyOnWebViewModel_MembersInjector(a_2<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static b_2<BuyOnWebViewModel> create(
      a_2<BaseNavigation> vmNavigationProvider) {
    return new BuyOnWebViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(BuyOnWebViewModel instance) {
    // vmNavigationProvider.get() is called on every injection, so injecting twice may replace the
    // earlier navigation value.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}

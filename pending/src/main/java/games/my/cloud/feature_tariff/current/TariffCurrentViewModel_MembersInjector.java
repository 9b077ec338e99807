package games.my.cloud.feature_tariff.current;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import lc.b_2;

import xd.a_2;

@QualifierMetadata
@DaggerGenerated
public final class TariffCurrentViewModel_MembersInjector implements b_2<TariffCurrentViewModel> {
  private final a_2<BaseNavigation> vmNavigationProvider;

  public TariffCurrentViewModel_MembersInjector(a_2<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static b_2<TariffCurrentViewModel> create(
      a_2<BaseNavigation> vmNavigationProvider) {
    return new TariffCurrentViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(TariffCurrentViewModel instance) {
    // Each call asks vmNavigationProvider again, so a repeated injection may swap the navigation
    // value.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}

package games.my.cloud.feature_tariff.tv;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import lc.b_2;

import xd.a_2;

/**
 * Fills only the inherited vmNavigation field; the UserRepository constructor argument comes from
 * the factory instead.
 */
@DaggerGenerated
@QualifierMetadata
public final class TariffTVViewModel_MembersInjector implements b_2<TariffTVViewModel> {
  private final a_2<BaseNavigation> vmNavigationProvider;

  public TariffTVViewModel_MembersInjector(a_2<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static b_2<TariffTVViewModel> create(
      a_2<BaseNavigation> vmNavigationProvider) {
    return new TariffTVViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(TariffTVViewModel instance) {
    // Asks the provider on every call, so whether repeated injection yields the same navigation
    // object depends on that provider.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}

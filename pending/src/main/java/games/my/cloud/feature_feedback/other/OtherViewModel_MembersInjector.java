package games.my.cloud.feature_feedback.other;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import injection.InstanceInjector;

import provider.Provider2;

@QualifierMetadata
@DaggerGenerated
public final class OtherViewModel_MembersInjector implements InstanceInjector<OtherViewModel> {
  private final Provider2<BaseNavigation> vmNavigationProvider;

  public OtherViewModel_MembersInjector(Provider2<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public void injectMembers(OtherViewModel instance) {
    // Draws from the provider on each call, so injecting the same instance twice may replace its
    // navigation.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }

  public static InstanceInjector<OtherViewModel> create(
      Provider2<BaseNavigation> vmNavigationProvider) {
    return new OtherViewModel_MembersInjector(vmNavigationProvider);
  }
}

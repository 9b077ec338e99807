/*
 * Member injector for OtherViewModel that fills only the base view model's navigation field by
 * delegating to BaseViewModel_MembersInjector. OtherViewModel_Factory.get performs the same step
 * after construction.
 */
package games.my.cloud.feature_feedback.other;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OtherViewModel_MembersInjector implements MembersInjector<OtherViewModel> {
  private final Provider<BaseNavigation> vmNavigationProvider;

  public OtherViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  /**
   * Calls the provider each time, so every injection sets whatever navigation instance the
   * provider currently yields.
   */
  @Override
  public void injectMembers(OtherViewModel instance) {
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }

  public static MembersInjector<OtherViewModel> create(
      Provider<BaseNavigation> vmNavigationProvider) {
    return new OtherViewModel_MembersInjector(vmNavigationProvider);
  }
}

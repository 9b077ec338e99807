/*
 * Fills the members of a ReasonViewModel that already exists. The only member it sets is
 * navigation, and it delegates that work to the base view model injector, so it does the same step
 * the factory's get does after construction.
 */
package games.my.cloud.feature_feedback.reason;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.internal.Provider;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class ReasonViewModel_MembersInjector implements MembersInjector<ReasonViewModel> {
  private final Provider<BaseNavigation> vmNavigationProvider;

  public ReasonViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers see only injectMembers.
   */
  public static MembersInjector<ReasonViewModel> create(
      Provider<BaseNavigation> vmNavigationProvider) {
    return new ReasonViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(ReasonViewModel instance) {
    // Queries the provider on every call, so injecting the same instance again replaces navigation
    // with whatever the provider returns then.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}

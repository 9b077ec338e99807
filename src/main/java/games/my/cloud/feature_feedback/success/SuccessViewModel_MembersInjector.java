/*
 * Fills the members of a SuccessViewModel that already exists. Its only member is navigation,
 * which it sets through the base view model injector, repeating the step SuccessViewModel_Factory
 * performs right after construction.
 */
package games.my.cloud.feature_feedback.success;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SuccessViewModel_MembersInjector implements MembersInjector<SuccessViewModel> {
  private final Provider<BaseNavigation> vmNavigationProvider;

  public SuccessViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers see only injectMembers.
   */
  public static MembersInjector<SuccessViewModel> create(
      Provider<BaseNavigation> vmNavigationProvider) {
    return new SuccessViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(SuccessViewModel instance) {
    // The provider is asked on every call, so injecting the same view model twice replaces
    // navigation with the provider's newest result.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}

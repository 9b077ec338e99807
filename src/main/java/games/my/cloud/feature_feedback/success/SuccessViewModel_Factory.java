/*
 * Builds SuccessViewModel instances. get constructs the view model with no arguments and then sets
 * its navigation through the base view model injector. Each get returns a new instance.
 */
package games.my.cloud.feature_feedback.success;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuccessViewModel_Factory implements Factory<SuccessViewModel> {
  private final Provider<BaseNavigation> vmNavigationProvider;

  public SuccessViewModel_Factory(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public SuccessViewModel get() {
    SuccessViewModel instance = newInstance();
    // Navigation arrives only after construction, so the constructor cannot use it.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static SuccessViewModel_Factory create(
      Provider<BaseNavigation> vmNavigationProvider) {
    return new SuccessViewModel_Factory(vmNavigationProvider);
  }

  /**
   * No member injection happens here, so navigation stays unset for direct callers.
   */
  public static SuccessViewModel newInstance() {
    return new SuccessViewModel();
  }
}

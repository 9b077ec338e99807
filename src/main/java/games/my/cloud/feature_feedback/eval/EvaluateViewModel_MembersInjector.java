/*
 * Member injector for EvaluateViewModel that sets only the navigation field declared on the base
 * view model, delegating to BaseViewModel_MembersInjector. The factory performs the same step
 * after construction.
 */
package games.my.cloud.feature_feedback.eval;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EvaluateViewModel_MembersInjector implements MembersInjector<EvaluateViewModel> {
  private final Provider<BaseNavigation> vmNavigationProvider;

  public EvaluateViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  /**
   * Reads the provider on every call, so injecting the same instance twice replaces navigation
   * with whatever the provider returns at that moment.
   */
  @Override
  public void injectMembers(EvaluateViewModel instance) {
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }

  public static MembersInjector<EvaluateViewModel> create(
      Provider<BaseNavigation> vmNavigationProvider) {
    return new EvaluateViewModel_MembersInjector(vmNavigationProvider);
  }
}

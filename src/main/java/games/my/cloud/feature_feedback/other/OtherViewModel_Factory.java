/*
 * Dagger factory for OtherViewModel, which has a no-argument constructor. get builds a fresh
 * instance on each call and then sets the inherited navigation field from the provider.
 */
package games.my.cloud.feature_feedback.other;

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
public final class OtherViewModel_Factory implements Factory<OtherViewModel> {
  /**
   * The only dependency is navigation, injected as a base-class member rather than passed as a
   * constructor argument.
   */
  private final Provider<BaseNavigation> vmNavigationProvider;

  public OtherViewModel_Factory(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public OtherViewModel get() {
    OtherViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static OtherViewModel_Factory create(Provider<BaseNavigation> vmNavigationProvider) {
    return new OtherViewModel_Factory(vmNavigationProvider);
  }

  /**
   * Creates the view model without navigation. Only get adds it, so direct callers must inject it
   * separately.
   */
  public static OtherViewModel newInstance() {
    return new OtherViewModel();
  }
}

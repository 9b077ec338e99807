/*
 * Creates HelpViewModel instances for the Dagger graph. get builds a new view model with the
 * no-argument constructor, then sets its navigation dependency through
 * BaseViewModel_MembersInjector. Each get call returns a new instance and requests a
 * BaseNavigation from the provider again.
 */
package games.my.cloud.feature_settings.help;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<BaseNavigation> vmNavigationProvider;

  public HelpViewModel_Factory(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public HelpViewModel get() {
    HelpViewModel instance = newInstance();
    // Injection happens after construction, so the view model's navigation has not been set while
    // its own constructor runs.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static HelpViewModel_Factory create(Provider<BaseNavigation> vmNavigationProvider) {
    return new HelpViewModel_Factory(vmNavigationProvider);
  }

  // Returns a view model without navigation injected; get adds that step.
  public static HelpViewModel newInstance() {
    return new HelpViewModel();
  }
}

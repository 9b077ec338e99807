/*
 * Injects the navigation dependency into an existing HelpViewModel and delegates the field write
 * to BaseViewModel_MembersInjector. create wraps a provider in a new injector. Each injectMembers
 * call fetches a BaseNavigation from that provider, so a provider that builds new objects gives
 * every injected view model its own.
 */
package games.my.cloud.feature_settings.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HelpViewModel_MembersInjector implements MembersInjector<HelpViewModel> {
  private final Provider<BaseNavigation> vmNavigationProvider;

  public HelpViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static MembersInjector<HelpViewModel> create(
      Provider<BaseNavigation> vmNavigationProvider) {
    return new HelpViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(HelpViewModel instance) {
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}

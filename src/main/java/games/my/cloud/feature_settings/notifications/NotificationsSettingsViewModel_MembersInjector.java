/*
 * Injects the navigation member into an already built NotificationsSettingsViewModel, using the
 * same helper the factory calls after construction. Each injectMembers call asks the provider for
 * a value, so the injected object follows the provider's scope.
 */
package games.my.cloud.feature_settings.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NotificationsSettingsViewModel_MembersInjector implements MembersInjector<NotificationsSettingsViewModel> {
  /**
   * The only dependency handled here; constructor arguments are outside this class.
   */
  private final Provider<BaseNavigation> vmNavigationProvider;

  public NotificationsSettingsViewModel_MembersInjector(
      Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static MembersInjector<NotificationsSettingsViewModel> create(
      Provider<BaseNavigation> vmNavigationProvider) {
    return new NotificationsSettingsViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(NotificationsSettingsViewModel instance) {
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}

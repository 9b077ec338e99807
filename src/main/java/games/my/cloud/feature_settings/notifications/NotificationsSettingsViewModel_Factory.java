/*
 * Builds NotificationsSettingsViewModel instances from four providers: three feed the constructor
 * and the fourth fills the navigation member afterwards. Each get call pulls a value from every
 * provider. The static create wires up a factory, and newInstance constructs directly without
 * providers.
 */
package games.my.cloud.feature_settings.notifications;

import app.settings.AppSettingsStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.remotedata.CloudApi;
import games.my.cloud.userrepository.auth.AuthRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsSettingsViewModel_Factory implements Factory<NotificationsSettingsViewModel> {
  /**
   * Supplies the AppSettingsStore passed as the view model's first constructor argument.
   */
  private final Provider<AppSettingsStore> notificationsSettingsPreferencesProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CloudApi> cloudApiProvider;

  /**
   * Not a constructor dependency; it is used only after construction to fill the inherited
   * navigation member.
   */
  private final Provider<BaseNavigation> vmNavigationProvider;

  public NotificationsSettingsViewModel_Factory(Provider<AppSettingsStore> notificationsSettingsPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<CloudApi> cloudApiProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    this.notificationsSettingsPreferencesProvider = notificationsSettingsPreferencesProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public NotificationsSettingsViewModel get() {
    // Arguments follow constructor order: store, auth repository, then cloud API. Whether each get
    // returns a new or shared object depends on the provider.
    NotificationsSettingsViewModel instance = newInstance(notificationsSettingsPreferencesProvider.get(), authRepositoryProvider.get(), cloudApiProvider.get());
    // Field injection runs after construction, so the navigation member is unset while the
    // constructor runs.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static NotificationsSettingsViewModel_Factory create(
      Provider<AppSettingsStore> notificationsSettingsPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<CloudApi> cloudApiProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    return new NotificationsSettingsViewModel_Factory(notificationsSettingsPreferencesProvider, authRepositoryProvider, cloudApiProvider, vmNavigationProvider);
  }

  /**
   * Plain construction that leaves the navigation member unset; callers must inject it themselves.
   */
  public static NotificationsSettingsViewModel newInstance(
      AppSettingsStore notificationsSettingsPreferences, AuthRepository authRepository,
      CloudApi cloudApi) {
    return new NotificationsSettingsViewModel(notificationsSettingsPreferences, authRepository, cloudApi);
  }
}

/*
 * Supplies a SharedPrefsSettingsStore to Dagger, built from notification-settings preferences and
 * offerwall preferences. The factory holds one provider for each. get resolves them in that order
 * and passes both to newInstance, which calls the SharedPrefsSettingsStore constructor. The
 * factory's type parameter, not its class name, decides what it yields. With no scope declared,
 * every get builds a new store.
 */
package games.my.cloud.repositories.settings;

import app.settings.SharedPrefsSettingsStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.localdata.prefs.NotificationsSettingsPreferences;
import games.my.cloud.localdata.prefs.OfferwallPreferences;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsRepoImpl_Factory implements Factory<SharedPrefsSettingsStore> {
  private final Provider<NotificationsSettingsPreferences> notificationsSettingsPreferencesProvider;

  private final Provider<OfferwallPreferences> offerwallPreferencesProvider;

  public SettingsRepoImpl_Factory(
      Provider<NotificationsSettingsPreferences> notificationsSettingsPreferencesProvider,
      Provider<OfferwallPreferences> offerwallPreferencesProvider) {
    this.notificationsSettingsPreferencesProvider = notificationsSettingsPreferencesProvider;
    this.offerwallPreferencesProvider = offerwallPreferencesProvider;
  }

  @Override
  public SharedPrefsSettingsStore get() {
    // Notification preferences are read before offerwall preferences, matching the constructor's
    // parameter order. If the first provider throws, the second is never asked.
    return newInstance(notificationsSettingsPreferencesProvider.get(), offerwallPreferencesProvider.get());
  }

  /**
   * Only stores the two providers. Nothing is resolved until get is called.
   */
  public static SettingsRepoImpl_Factory create(
      Provider<NotificationsSettingsPreferences> notificationsSettingsPreferencesProvider,
      Provider<OfferwallPreferences> offerwallPreferencesProvider) {
    return new SettingsRepoImpl_Factory(notificationsSettingsPreferencesProvider, offerwallPreferencesProvider);
  }

  public static SharedPrefsSettingsStore newInstance(
      NotificationsSettingsPreferences notificationsSettingsPreferences,
      OfferwallPreferences offerwallPreferences) {
    return new SharedPrefsSettingsStore(notificationsSettingsPreferences, offerwallPreferences);
  }
}

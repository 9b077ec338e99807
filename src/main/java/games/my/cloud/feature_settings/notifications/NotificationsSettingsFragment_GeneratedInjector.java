/*
 * Declares the single method through which the component injects a NotificationsSettingsFragment's
 * members.
 */
package games.my.cloud.feature_settings.notifications;

public interface NotificationsSettingsFragment_GeneratedInjector {
  void injectNotificationsSettingsFragment(NotificationsSettingsFragment notificationsSettingsFragment);
}

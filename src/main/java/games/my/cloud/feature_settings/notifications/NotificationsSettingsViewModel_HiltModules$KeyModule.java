/*
 * Supplies the constant true used as a view-model key-set entry; the class cannot be instantiated.
 */
package games.my.cloud.feature_settings.notifications;

public final class NotificationsSettingsViewModel_HiltModules$KeyModule {
  private NotificationsSettingsViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

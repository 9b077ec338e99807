/*
 * Binds NotificationsSettingsViewModel as a ViewModel; the private constructor and abstract method
 * mean it is never instantiated.
 */
package games.my.cloud.feature_settings.notifications;

import androidx.lifecycle.ViewModel;

public abstract class NotificationsSettingsViewModel_HiltModules$BindsModule {
  private NotificationsSettingsViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(NotificationsSettingsViewModel vm);
}

package games.my.cloud.feature_settings.sessions;

import android.content.res.Resources;
import games.my.cloud.repositories.game_sessions.GameSessionsRepository;

/**
 * The component builds the view model through newInstance and injects its members afterwards.
 */
public final class SettingsSessionsViewModel_Factory {
  private SettingsSessionsViewModel_Factory() {
  }

  public static SettingsSessionsViewModel newInstance(GameSessionsRepository sessionsRepository, Resources resources) {
    return new SettingsSessionsViewModel(sessionsRepository, resources);
  }
}

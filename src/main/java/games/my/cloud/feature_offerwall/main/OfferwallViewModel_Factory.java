package games.my.cloud.feature_offerwall.main;

import app.settings.AppSettingsStore;
import games.my.cloud.repositories.offerwall.OfferwallTasksRepository;

/**
 * The component builds the view model through newInstance and injects its members afterwards.
 */
public final class OfferwallViewModel_Factory {
  private OfferwallViewModel_Factory() {
  }

  public static OfferwallViewModel newInstance(AppSettingsStore settingsRepository, OfferwallTasksRepository offerwallTasksRepository) {
    return new OfferwallViewModel(settingsRepository, offerwallTasksRepository);
  }
}

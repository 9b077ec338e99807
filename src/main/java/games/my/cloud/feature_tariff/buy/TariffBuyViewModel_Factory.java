package games.my.cloud.feature_tariff.buy;

import analytics.AnalyticsLogger;
import app.intents.IntentRepository;
import games.my.cloud.tracker.Tracker;
import games.my.cloud.userrepository.user.UserRepository;

/**
 * The component builds the view model through newInstance and injects its members afterwards.
 */
public final class TariffBuyViewModel_Factory {
  private TariffBuyViewModel_Factory() {
  }

  public static TariffBuyViewModel newInstance(IntentRepository intentRepository,
      UserRepository userRepository, AnalyticsLogger analytics, Tracker tracker) {
    return new TariffBuyViewModel(intentRepository, userRepository, analytics, tracker);
  }
}

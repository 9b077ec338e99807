package games.my.cloud.feature_tariff.type_picker;

import analytics.AnalyticsLogger;
import games.my.cloud.userrepository.user.UserRepository;

/**
 * The component builds the view model through newInstance and injects its members afterwards.
 */
public final class TypeViewModel_Factory {
  private TypeViewModel_Factory() {
  }

  public static TypeViewModel newInstance(UserRepository userRepository, AnalyticsLogger analytics) {
    return new TypeViewModel(userRepository, analytics);
  }
}

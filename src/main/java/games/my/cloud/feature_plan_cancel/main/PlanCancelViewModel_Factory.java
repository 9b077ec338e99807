package games.my.cloud.feature_plan_cancel.main;

import games.my.cloud.repositories.tariff.TariffCancelRepository;
import games.my.cloud.tracker.Tracker;
import games.my.cloud.userrepository.user.UserRepository;

/**
 * The component builds the view model through newInstance and injects its members afterwards.
 */
public final class PlanCancelViewModel_Factory {
  private PlanCancelViewModel_Factory() {
  }

  public static PlanCancelViewModel newInstance(TariffCancelRepository tariffCancelRepository, UserRepository userRepository, Tracker tracker) {
    return new PlanCancelViewModel(tariffCancelRepository, userRepository, tracker);
  }
}

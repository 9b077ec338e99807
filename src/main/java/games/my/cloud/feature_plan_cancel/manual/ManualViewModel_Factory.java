/*
 * Creates ManualViewModel from the user, tariff and games repositories plus resources, through a
 * static factory whose class cannot be instantiated.
 */
package games.my.cloud.feature_plan_cancel.manual;

import android.content.res.Resources;
import games.my.cloud.repositories.games.GamesRepository;
import games.my.cloud.repositories.tariff.TariffRepository;
import games.my.cloud.userrepository.user.UserRepository;

/**
 * The component builds the view model through newInstance and injects its members afterwards.
 */
public final class ManualViewModel_Factory {
  private ManualViewModel_Factory() {
  }

  /**
   * Arguments pass straight to the constructor in the same order, so this parameter list must
   * follow ManualViewModel's constructor.
   */
  public static ManualViewModel newInstance(UserRepository userRepository,
      TariffRepository tariffRepository, GamesRepository gamesRepository, Resources resources) {
    return new ManualViewModel(userRepository, tariffRepository, gamesRepository, resources);
  }
}

/*
 * Creates FilterViewModel through one static method. That method passes the four repositories and
 * the Resources straight to the constructor, so callers need no factory object.
 */
package games.my.cloud.feature_search;

import android.content.res.Resources;
import games.my.cloud.repositories.games.GamesRepository;
import games.my.cloud.repositories.tariff.TariffRepository;
import games.my.cloud.userrepository.auth.AuthRepository;
import games.my.cloud.userrepository.user.UserRepository;

/**
 * Builds FilterViewModel; the component injects its members after newInstance.
 */
public final class FilterViewModel_Factory {
  /**
   * Private and empty, so the class serves only its static method.
   */
  private FilterViewModel_Factory() {
  }

  public static FilterViewModel newInstance(AuthRepository authRepository,
      GamesRepository gamesRepository, TariffRepository tariffRepository,
      UserRepository userRepository, Resources resources) {
    return new FilterViewModel(authRepository, gamesRepository, tariffRepository, userRepository, resources);
  }
}

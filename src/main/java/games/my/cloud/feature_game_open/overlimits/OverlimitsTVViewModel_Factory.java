/*
 * Static constructor helper: newInstance passes the user repository and resources straight to the
 * constructor, without caching, so each call makes a new view model.
 */
package games.my.cloud.feature_game_open.overlimits;

import android.content.res.Resources;
import games.my.cloud.userrepository.user.UserRepository;

/**
 * Builds OverlimitsTVViewModel; the component injects its members after newInstance.
 */
public final class OverlimitsTVViewModel_Factory {
  private OverlimitsTVViewModel_Factory() {
  }

  public static OverlimitsTVViewModel newInstance(UserRepository userRepository,
      Resources resources) {
    return new OverlimitsTVViewModel(userRepository, resources);
  }
}

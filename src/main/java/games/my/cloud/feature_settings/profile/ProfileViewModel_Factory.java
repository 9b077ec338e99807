package games.my.cloud.feature_settings.profile;

import games.my.cloud.userrepository.user.UserRepository;

/**
 * The component builds the view model through newInstance and injects its members afterwards.
 */
public final class ProfileViewModel_Factory {
  private ProfileViewModel_Factory() {
  }

  public static ProfileViewModel newInstance(UserRepository userRepository) {
    return new ProfileViewModel(userRepository);
  }
}

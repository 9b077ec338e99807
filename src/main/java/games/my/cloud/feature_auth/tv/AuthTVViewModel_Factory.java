/*
 * Static factory that constructs AuthTVViewModel from two repositories; its private constructor
 * keeps it uninstantiable.
 */
package games.my.cloud.feature_auth.tv;

import games.my.cloud.userrepository.auth.AuthRepository;
import games.my.cloud.userrepository.user.UserRepository;

/**
 * Builds AuthTVViewModel; the component injects its members after newInstance.
 */
public final class AuthTVViewModel_Factory {
  private AuthTVViewModel_Factory() {
  }

  /**
   * Arguments pass straight through in the order auth repository, then user repository.
   */
  public static AuthTVViewModel newInstance(AuthRepository authRepository, UserRepository userRepository) {
    return new AuthTVViewModel(authRepository, userRepository);
  }
}

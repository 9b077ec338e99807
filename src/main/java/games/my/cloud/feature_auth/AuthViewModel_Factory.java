package games.my.cloud.feature_auth;

import games.my.cloud.authflow.AuthWorkflow;
import games.my.cloud.userrepository.user.UserRepository;

/**
 * Builds AuthViewModel; the component injects its members after newInstance.
 */
public final class AuthViewModel_Factory {
  private AuthViewModel_Factory() {
  }

  public static AuthViewModel newInstance(UserRepository userRepository, AuthWorkflow authWorkflow) {
    return new AuthViewModel(userRepository, authWorkflow);
  }
}

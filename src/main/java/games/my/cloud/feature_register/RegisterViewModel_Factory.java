/*
 * Creates RegisterViewModel from the user and intent repositories; the private constructor leaves
 * the static newInstance as the only way in.
 */
package games.my.cloud.feature_register;

import app.intents.IntentRepository;
import games.my.cloud.userrepository.user.UserRepository;

/**
 * Builds RegisterViewModel; the component injects its members after newInstance.
 */
public final class RegisterViewModel_Factory {
  private RegisterViewModel_Factory() {
  }

  public static RegisterViewModel newInstance(UserRepository userRepository,
      IntentRepository intentRepository) {
    return new RegisterViewModel(userRepository, intentRepository);
  }
}

/*
 * Writes the user repository into a PlayKeyCloudActivity instance through a static method, so the
 * caller needs no instance of this class.
 */
package games.my.cloud.feature_player;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import games.my.cloud.userrepository.user.UserRepository;

/**
 * Sets the field that ApplicationComponent injects into the player activity.
 */
@QualifierMetadata
@DaggerGenerated
public final class PlayKeyCloudActivity_MembersInjector {
  private PlayKeyCloudActivity_MembersInjector() {
  }

  /**
   * The annotation records the target field's full name. The assignment below writes that field
   * directly, so the field has to be visible from this package.
   */
  @InjectedFieldSignature("games.my.cloud.feature_player.PlayKeyCloudActivity.userRepository")
  public static void injectUserRepository(PlayKeyCloudActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}

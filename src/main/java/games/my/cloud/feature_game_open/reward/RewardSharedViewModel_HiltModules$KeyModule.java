/*
 * Holds a static provide() that always returns true. The private constructor prevents instances.
 */
package games.my.cloud.feature_game_open.reward;

public final class RewardSharedViewModel_HiltModules$KeyModule {
  private RewardSharedViewModel_HiltModules$KeyModule() {}

  public static boolean provide() {
    return true;
  }
}

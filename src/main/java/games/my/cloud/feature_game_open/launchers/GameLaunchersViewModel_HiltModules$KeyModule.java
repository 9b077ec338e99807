/*
 * Returns a constant true that serves as the launchers view model's key value.
 */
package games.my.cloud.feature_game_open.launchers;

public final class GameLaunchersViewModel_HiltModules$KeyModule {
  private GameLaunchersViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

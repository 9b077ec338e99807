/*
 * Supplies a constant true flag; the private constructor keeps it static-only.
 */
package games.my.cloud.feature_game_open.queue;

public final class GameQueueViewModel_HiltModules$KeyModule {
  private GameQueueViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

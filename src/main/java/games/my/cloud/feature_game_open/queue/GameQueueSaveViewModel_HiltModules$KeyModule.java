/*
 * Supplies a constant true flag; the private constructor keeps the class static-only.
 */
package games.my.cloud.feature_game_open.queue;

public final class GameQueueSaveViewModel_HiltModules$KeyModule {
  private GameQueueSaveViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

/*
 * Supplies the constant true that serves as the game card model's key value.
 */
package games.my.cloud.feature_game_open.game_card;

public final class GameCardViewModel_HiltModules$KeyModule {
  private GameCardViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

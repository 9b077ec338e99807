/*
 * Lets the fragment's Hilt component inject dependencies into a GameCardFragment instance.
 */
package games.my.cloud.feature_game_open.game_card;

public interface GameCardFragment_GeneratedInjector {
  void injectGameCardFragment(GameCardFragment fragment);
}

/*
 * Lets the fragment's Hilt component inject dependencies into a GameLaunchersFragment.
 */
package games.my.cloud.feature_game_open.launchers;

public interface GameLaunchersFragment_GeneratedInjector {
  void injectGameLaunchersFragment(GameLaunchersFragment fragment);
}

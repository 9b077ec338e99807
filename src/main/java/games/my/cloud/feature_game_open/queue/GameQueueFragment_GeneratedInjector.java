/*
 * Declares the Hilt entry point that injects a GameQueueFragment's members.
 */
package games.my.cloud.feature_game_open.queue;

public interface GameQueueFragment_GeneratedInjector {
  void injectGameQueueFragment(GameQueueFragment gameQueueFragment);
}

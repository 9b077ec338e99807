/*
 * Declares the Hilt entry point that injects a GameQueueSaveDialogFragment's members.
 */
package games.my.cloud.feature_game_open.queue;

public interface GameQueueSaveDialogFragment_GeneratedInjector {
  void injectGameQueueSaveDialogFragment(GameQueueSaveDialogFragment gameQueueSaveDialogFragment);
}

/*
 * Declares GameQueueViewModel as a ViewModel binding; the private constructor prevents instances.
 */
package games.my.cloud.feature_game_open.queue;

import androidx.lifecycle.ViewModel;

public abstract class GameQueueViewModel_HiltModules$BindsModule {
  private GameQueueViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(GameQueueViewModel vm);
}

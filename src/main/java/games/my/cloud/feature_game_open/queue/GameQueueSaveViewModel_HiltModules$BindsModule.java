/*
 * Declares GameQueueSaveViewModel as a ViewModel binding; the private constructor prevents
 * instances.
 */
package games.my.cloud.feature_game_open.queue;

import androidx.lifecycle.ViewModel;

public abstract class GameQueueSaveViewModel_HiltModules$BindsModule {
  private GameQueueSaveViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(GameQueueSaveViewModel vm);
}

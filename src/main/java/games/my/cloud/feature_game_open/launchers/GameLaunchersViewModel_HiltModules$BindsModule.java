/*
 * Binds GameLaunchersViewModel to the ViewModel type so Hilt can look it up by that base type.
 */
package games.my.cloud.feature_game_open.launchers;

import androidx.lifecycle.ViewModel;

public abstract class GameLaunchersViewModel_HiltModules$BindsModule {
  private GameLaunchersViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(GameLaunchersViewModel gameLaunchersViewModel);
}

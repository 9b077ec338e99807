/*
 * Binds GameCardViewModel as a ViewModel so Hilt can hand it out by its base type.
 */
package games.my.cloud.feature_game_open.game_card;

import androidx.lifecycle.ViewModel;

public abstract class GameCardViewModel_HiltModules$BindsModule {
  private GameCardViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(GameCardViewModel gameCardViewModel);
}

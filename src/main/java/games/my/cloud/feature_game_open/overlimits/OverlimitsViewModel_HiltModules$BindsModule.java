/*
 * Declares OverlimitsViewModel as a ViewModel binding; the private constructor prevents instances.
 */
package games.my.cloud.feature_game_open.overlimits;

import androidx.lifecycle.ViewModel;

public abstract class OverlimitsViewModel_HiltModules$BindsModule {
  private OverlimitsViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(OverlimitsViewModel vm);
}

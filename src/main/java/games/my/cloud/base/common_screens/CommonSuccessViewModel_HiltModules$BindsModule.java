/*
 * Holds an abstract binding method that offers CommonSuccessViewModel to the dependency graph as a
 * ViewModel.
 */
package games.my.cloud.base.common_screens;

import androidx.lifecycle.ViewModel;

public abstract class CommonSuccessViewModel_HiltModules$BindsModule {
  private CommonSuccessViewModel_HiltModules$BindsModule() {}

  public abstract ViewModel binds(CommonSuccessViewModel vm);
}

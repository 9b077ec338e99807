/*
 * Abstract, non-instantiable holder whose binds method maps RootViewModel to the ViewModel type.
 */
package games.my.cloud.featureroot;

import androidx.lifecycle.ViewModel;

public abstract class RootViewModel_HiltModules$BindsModule {
  private RootViewModel_HiltModules$BindsModule() {}

  public abstract ViewModel binds(RootViewModel vm);
}

/*
 * Abstract binding that exposes CancelQueueDialogViewModel as a ViewModel; the private constructor
 * blocks any instance.
 */
package games.my.cloud.featureroot;

import androidx.lifecycle.ViewModel;

public abstract class CancelQueueDialogViewModel_HiltModules$BindsModule {
  private CancelQueueDialogViewModel_HiltModules$BindsModule() {}

  public abstract ViewModel binds(CancelQueueDialogViewModel vm);
}

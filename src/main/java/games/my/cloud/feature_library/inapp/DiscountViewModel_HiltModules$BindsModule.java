/*
 * Abstract binding that exposes a DiscountViewModel as a plain ViewModel; the private constructor
 * blocks instantiation.
 */
package games.my.cloud.feature_library.inapp;

import androidx.lifecycle.ViewModel;

public abstract class DiscountViewModel_HiltModules$BindsModule {
  private DiscountViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(DiscountViewModel vm);
}

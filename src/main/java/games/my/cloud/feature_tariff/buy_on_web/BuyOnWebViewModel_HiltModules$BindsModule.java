/*
 * Abstract binding of BuyOnWebViewModel as a ViewModel; the private constructor blocks
 * instantiation.
 */
package games.my.cloud.feature_tariff.buy_on_web;

import androidx.lifecycle.ViewModel;

public abstract class BuyOnWebViewModel_HiltModules$BindsModule {
  private BuyOnWebViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(BuyOnWebViewModel vm);
}

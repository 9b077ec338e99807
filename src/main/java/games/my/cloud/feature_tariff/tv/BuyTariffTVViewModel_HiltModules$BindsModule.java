/*
 * Binds BuyTariffTVViewModel as a ViewModel so Hilt can place it in its view-model map.
 */
package games.my.cloud.feature_tariff.tv;

import androidx.lifecycle.ViewModel;

public abstract class BuyTariffTVViewModel_HiltModules$BindsModule {
  private BuyTariffTVViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(BuyTariffTVViewModel vm);
}

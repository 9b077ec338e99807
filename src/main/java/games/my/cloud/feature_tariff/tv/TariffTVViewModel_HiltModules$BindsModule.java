/*
 * Binds TariffTVViewModel as a ViewModel so Hilt can place it in its view-model map.
 */
package games.my.cloud.feature_tariff.tv;

import androidx.lifecycle.ViewModel;

public abstract class TariffTVViewModel_HiltModules$BindsModule {
  private TariffTVViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(TariffTVViewModel vm);
}

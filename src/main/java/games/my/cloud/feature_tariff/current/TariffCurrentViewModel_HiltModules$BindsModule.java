/*
 * Abstract binding of TariffCurrentViewModel to the ViewModel type; its private constructor
 * forbids instantiating the class.
 */
package games.my.cloud.feature_tariff.current;

import androidx.lifecycle.ViewModel;

public abstract class TariffCurrentViewModel_HiltModules$BindsModule {
  private TariffCurrentViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(TariffCurrentViewModel vm);
}

/*
 * Exposes the key module's constant true as a Dagger Factory, qualified into Hilt's view-model key
 * set.
 */
package games.my.cloud.feature_tariff.tv;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BuyTariffTVViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance. The holder class delays building it until first use, and the
   * factory keeps no state between calls.
   */
  public static BuyTariffTVViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static entry point that forwards to the key module, so both paths yield the same true.
   */
  public static boolean provide() {
    return BuyTariffTVViewModel_HiltModules$KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final BuyTariffTVViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyTariffTVViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

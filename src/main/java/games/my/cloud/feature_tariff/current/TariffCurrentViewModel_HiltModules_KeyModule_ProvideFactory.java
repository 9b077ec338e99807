/*
 * Wraps the KeyModule's constant true in a Dagger Factory of Boolean, qualified for Hilt's
 * view-model key set.
 */
package games.my.cloud.feature_tariff.current;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class TariffCurrentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TariffCurrentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out one shared instance, because the factory carries no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TariffCurrentViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * The nested holder delays building the instance until create() first reads it.
   */
  public static final class InstanceHolder {
    public static final TariffCurrentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TariffCurrentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes the KeyModule's constant true as a Dagger Factory of Boolean, qualified for Hilt's
 * view-model key set.
 */
package games.my.cloud.feature_tariff.buy_on_web;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class BuyOnWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuyOnWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuyOnWebViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * The holder class delays creating the instance until create() first touches it.
   */
  public static final class InstanceHolder {
    public static final BuyOnWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyOnWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

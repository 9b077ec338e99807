/*
 * Exposes KeyModule.provide() as a Dagger factory of Boolean under the HiltViewModelMap.KeySet
 * qualifier. get() always yields true, because it delegates to the static provide().
 */
package games.my.cloud.feature_game_open.reward;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class RewardSharedViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory<java.lang.Boolean> {
  @java.lang.Override
  public java.lang.Boolean get() {
    return provide();
  }

  public static RewardSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RewardSharedViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * Holds the single shared factory, created when InstanceHolder is first loaded, so create()
   * returns the same object on every call.
   */
  public static final class InstanceHolder {
    public static final RewardSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

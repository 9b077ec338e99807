/*
 * Factory for SuccessViewModel's constant key flag, qualified by Hilt's view model key set. Each
 * create call returns one shared instance. get boxes the true value from the key module, so every
 * result is Boolean.TRUE.
 */
package games.my.cloud.feature_feedback.success;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SuccessViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * The holder class defers creating the single instance until create first reads it, and the
   * class loader runs that creation only once.
   */
  public static final class InstanceHolder {
    public static final SuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

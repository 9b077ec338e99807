/*
 * Stateless Factory<Boolean> that returns the key module's constant true under the
 * HiltViewModelMap.KeySet qualifier.
 */
package games.my.cloud.feature_feedback.other;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OtherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Hands out the single shared instance, since there is no per-call state to keep apart.
   */
  public static OtherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OtherViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is built when create first touches this class.
   */
  public static final class InstanceHolder {
    public static final OtherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

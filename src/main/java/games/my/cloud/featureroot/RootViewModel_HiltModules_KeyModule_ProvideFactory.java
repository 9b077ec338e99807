/*
 * Dagger factory supplying the Boolean from RootViewModel_HiltModules$KeyModule.provide, which is
 * always true, under the HiltViewModelMap.KeySet qualifier. create hands out one shared instance
 * held in InstanceHolder, built when that nested class is first loaded.
 */
package games.my.cloud.featureroot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean.
    return provide();
  }

  public static RootViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RootViewModel_HiltModules$KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final RootViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RootViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

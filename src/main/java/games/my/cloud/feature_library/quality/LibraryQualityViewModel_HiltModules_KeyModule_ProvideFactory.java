/*
 * Wraps the KeyModule's constant true as a Factory<Boolean> tagged with the
 * HiltViewModelMap.KeySet qualifier. create() returns one shared instance held in InstanceHolder,
 * while get() boxes the value provide() forwards from the KeyModule.
 */
package games.my.cloud.feature_library.quality;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LibraryQualityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LibraryQualityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return LibraryQualityViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LibraryQualityViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * The holder class builds INSTANCE lazily on the first create(), and JVM class initialization
   * ensures that happens only once.
   */
  public static final class InstanceHolder {
    public static final LibraryQualityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LibraryQualityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

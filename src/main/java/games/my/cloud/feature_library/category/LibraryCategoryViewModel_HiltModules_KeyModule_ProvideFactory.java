/*
 * Factory that supplies the key module's boxed true value under the HiltViewModelMap.KeySet
 * qualifier. create returns one shared instance held in a nested class, which the JVM initializes
 * on first access. get and provide both defer to the key module's provide.
 */
package games.my.cloud.feature_library.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LibraryCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LibraryCategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LibraryCategoryViewModel_HiltModules$KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final LibraryCategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LibraryCategoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps KeyModule.provide as a Factory<Boolean> qualified with HiltViewModelMap.KeySet, so the
 * graph can obtain HelpViewModel's key-set entry. get and the static provide both delegate to the
 * module, which returns true, and create hands out one shared instance.
 */
package games.my.cloud.feature_settings.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HelpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HelpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HelpViewModel_HiltModules$KeyModule.provide();
  }

  // The holder class defers creating INSTANCE until create first touches it, and JVM class
  // initialization builds it only once.
  public static final class InstanceHolder {
    public static final HelpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

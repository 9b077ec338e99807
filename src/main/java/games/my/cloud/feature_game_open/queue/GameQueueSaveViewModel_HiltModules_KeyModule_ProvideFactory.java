/*
 * Dagger factory for the constant true flag from the key module, qualified into the Hilt view
 * model key set. get() boxes the static provide() result, and create() returns one shared instance
 * held in InstanceHolder.
 */
package games.my.cloud.feature_game_open.queue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GameQueueSaveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameQueueSaveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameQueueSaveViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * The nested holder class defers creating the shared instance until create() first touches it.
   */
  public static final class InstanceHolder {
    public static final GameQueueSaveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameQueueSaveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

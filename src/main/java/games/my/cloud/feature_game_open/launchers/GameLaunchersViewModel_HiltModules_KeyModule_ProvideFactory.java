/*
 * Wraps the launchers key module's constant in a Dagger factory qualified with Hilt's view model
 * key set. Both get and provide forward to the key module, so the value is always true.
 */
package games.my.cloud.feature_game_open.launchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GameLaunchersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameLaunchersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized by the JVM on first access, so each create call returns one
    // shared factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameLaunchersViewModel_HiltModules$KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final GameLaunchersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameLaunchersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes the key module's constant as a Dagger factory carrying Hilt's view model key set
 * qualifier, so the flag is contributed under that qualifier. get and provide both forward to the
 * key module.
 */
package games.my.cloud.feature_game_open.game_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GameCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes the holder class once, on first access, so every create call returns the
    // same factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameCardViewModel_HiltModules$KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final GameCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

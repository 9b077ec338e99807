/*
 * Binds RewardSharedViewModel as an androidx ViewModel. The private constructor prevents outside
 * instantiation or subclassing.
 */
package games.my.cloud.feature_game_open.reward;

public abstract class RewardSharedViewModel_HiltModules$BindsModule {
  private RewardSharedViewModel_HiltModules$BindsModule() {}

  public abstract androidx.lifecycle.ViewModel binds(
      games.my.cloud.feature_game_open.reward.RewardSharedViewModel vm);
}

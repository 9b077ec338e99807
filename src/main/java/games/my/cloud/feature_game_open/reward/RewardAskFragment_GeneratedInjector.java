/*
 * The component implements this contract so that a RewardAskFragment's members can be injected.
 */
package games.my.cloud.feature_game_open.reward;

public interface RewardAskFragment_GeneratedInjector {
  void injectRewardAskFragment(games.my.cloud.feature_game_open.reward.RewardAskFragment rewardAskFragment);
}

/*
 * The component implements this contract so that the members of a RewardNoAccessFragment can be
 * injected.
 */
package games.my.cloud.feature_game_open.reward;

public interface RewardNoAccessFragment_GeneratedInjector {
  void injectRewardNoAccessFragment(games.my.cloud.feature_game_open.reward.RewardNoAccessFragment rewardNoAccessFragment);
}

/*
 * Declares the call through which the component injects OfferwallRewardSuccessFragment.
 */
package games.my.cloud.feature_offerwall.reward_success;

public interface OfferwallRewardSuccessFragment_GeneratedInjector {
    void injectOfferwallRewardSuccessFragment(OfferwallRewardSuccessFragment offerwallRewardSuccessFragment);
}

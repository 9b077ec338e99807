/*
 * Declares the call through which the component injects OfferwallFragment.
 */
package games.my.cloud.feature_offerwall.main;

public interface OfferwallFragment_GeneratedInjector {
    void injectOfferwallFragment(OfferwallFragment offerwallFragment);
}

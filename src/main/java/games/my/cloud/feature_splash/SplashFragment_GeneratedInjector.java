/*
 * Declares the member-injection call for SplashFragment that the fragment component exposes.
 */
package games.my.cloud.feature_splash;

public interface SplashFragment_GeneratedInjector {
    void injectSplashFragment(SplashFragment splashFragment);
}

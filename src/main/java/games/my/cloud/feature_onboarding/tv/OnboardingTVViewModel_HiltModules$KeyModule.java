/*
 * Holds a provide method whose constant result, true, is what the key-set factory returns.
 */
package games.my.cloud.feature_onboarding.tv;

public final class OnboardingTVViewModel_HiltModules$KeyModule {
    private OnboardingTVViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}

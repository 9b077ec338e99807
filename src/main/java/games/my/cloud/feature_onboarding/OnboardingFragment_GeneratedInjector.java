/*
 * Declares the call through which the fragment component injects OnboardingFragment's fields.
 */
package games.my.cloud.feature_onboarding;

public interface OnboardingFragment_GeneratedInjector {
    void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}

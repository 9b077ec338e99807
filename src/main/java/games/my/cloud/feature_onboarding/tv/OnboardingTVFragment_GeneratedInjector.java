package games.my.cloud.feature_onboarding.tv;

/**
 * The fragment's component implements this so that inject() can fill an OnboardingTVFragment's
 * fields.
 */
public interface OnboardingTVFragment_GeneratedInjector {
    void injectOnboardingTVFragment(OnboardingTVFragment onboardingTVFragment);
}

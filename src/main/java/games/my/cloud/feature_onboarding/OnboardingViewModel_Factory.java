/*
 * Creates OnboardingViewModel from resources and the onboarding repository; the private
 * constructor leaves the static newInstance as the only entry point.
 */
package games.my.cloud.feature_onboarding;

import android.content.res.Resources;
import onboarding.OnboardingRepository;

/**
 * Builds OnboardingViewModel; the component injects its members after newInstance.
 */
public final class OnboardingViewModel_Factory {
  private OnboardingViewModel_Factory() {
  }

  public static OnboardingViewModel newInstance(Resources resources,
      OnboardingRepository onboardingRepository) {
    return new OnboardingViewModel(resources, onboardingRepository);
  }
}

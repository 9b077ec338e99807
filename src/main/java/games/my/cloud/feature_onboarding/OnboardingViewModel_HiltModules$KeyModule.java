package games.my.cloud.feature_onboarding;

public final class OnboardingViewModel_HiltModules$KeyModule {
  private OnboardingViewModel_HiltModules$KeyModule() {
  }

  /**
   * Always true; the entry marks OnboardingViewModel in Hilt's view model key set.
   */
  public static boolean provide() {
    return true;
  }
}

package games.my.cloud.feature_splash;

public final class SplashViewModel_HiltModules$KeyModule {
  private SplashViewModel_HiltModules$KeyModule() {
  }

  /**
   * Always true; the entry marks SplashViewModel in Hilt's view model key set.
   */
  public static boolean provide() {
    return true;
  }
}

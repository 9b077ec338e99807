package games.my.cloud.feature_auth.tv;

public final class AuthTVViewModel_HiltModules$KeyModule {
  private AuthTVViewModel_HiltModules$KeyModule() {
  }

  /**
   * Always true; the entry marks AuthTVViewModel in Hilt's view model key set.
   */
  public static boolean provide() {
    return true;
  }
}

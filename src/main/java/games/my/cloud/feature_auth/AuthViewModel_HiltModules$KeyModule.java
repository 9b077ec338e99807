package games.my.cloud.feature_auth;

public final class AuthViewModel_HiltModules$KeyModule {
  private AuthViewModel_HiltModules$KeyModule() {
  }

  /**
   * Always true; the entry marks AuthViewModel in Hilt's view model key set.
   */
  public static boolean provide() {
    return true;
  }
}

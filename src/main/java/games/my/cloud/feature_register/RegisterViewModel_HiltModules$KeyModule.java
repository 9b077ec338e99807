package games.my.cloud.feature_register;

public final class RegisterViewModel_HiltModules$KeyModule {
  private RegisterViewModel_HiltModules$KeyModule() {
  }

  /**
   * Always true; the entry marks RegisterViewModel in Hilt's view model key set.
   */
  public static boolean provide() {
    return true;
  }
}

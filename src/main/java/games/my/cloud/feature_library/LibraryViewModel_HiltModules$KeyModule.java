package games.my.cloud.feature_library;

public final class LibraryViewModel_HiltModules$KeyModule {
  private LibraryViewModel_HiltModules$KeyModule() {
  }

  /**
   * Always true; the entry marks LibraryViewModel in Hilt's view model key set.
   */
  public static boolean provide() {
    return true;
  }
}

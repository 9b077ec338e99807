package games.my.cloud.feature_library.update;

public final class LibraryUpdateViewModel_HiltModules$KeyModule {
  private LibraryUpdateViewModel_HiltModules$KeyModule() {
  }

  /**
   * Always true; the entry marks LibraryUpdateViewModel in Hilt's view model key set.
   */
  public static boolean provide() {
    return true;
  }
}

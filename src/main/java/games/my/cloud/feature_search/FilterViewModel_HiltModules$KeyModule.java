package games.my.cloud.feature_search;

public final class FilterViewModel_HiltModules$KeyModule {
  private FilterViewModel_HiltModules$KeyModule() {
  }

  /**
   * Always true; the entry marks FilterViewModel in Hilt's view model key set.
   */
  public static boolean provide() {
    return true;
  }
}

package games.my.cloud.feature_game_open.overlimits;

public final class OverlimitsTVViewModel_HiltModules$KeyModule {
  private OverlimitsTVViewModel_HiltModules$KeyModule() {
  }

  /**
   * Always true; the entry marks OverlimitsTVViewModel in Hilt's view model key set.
   */
  public static boolean provide() {
    return true;
  }
}

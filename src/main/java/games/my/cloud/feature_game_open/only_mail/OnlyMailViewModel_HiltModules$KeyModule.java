package games.my.cloud.feature_game_open.only_mail;

public final class OnlyMailViewModel_HiltModules$KeyModule {
  private OnlyMailViewModel_HiltModules$KeyModule() {
  }

  /**
   * Always true; the entry marks OnlyMailViewModel in Hilt's view model key set.
   */
  public static boolean provide() {
    return true;
  }
}

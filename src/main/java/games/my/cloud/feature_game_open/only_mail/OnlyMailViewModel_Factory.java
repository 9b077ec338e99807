package games.my.cloud.feature_game_open.only_mail;

/**
 * Builds OnlyMailViewModel; the component injects its members after newInstance.
 */
public final class OnlyMailViewModel_Factory {
  private OnlyMailViewModel_Factory() {
  }

  public static OnlyMailViewModel newInstance() {
    return new OnlyMailViewModel();
  }
}

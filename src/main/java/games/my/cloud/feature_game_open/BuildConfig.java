package games.my.cloud.feature_game_open;

/**
 * Build settings of the game-open module: the mobile flavour of the cloud app.
 */
public final class BuildConfig {
  public static final boolean IS_TV = false;
}

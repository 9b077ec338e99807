package games.my.cloud.feature_game_open;

/**
 * Build settings of the game-open module: the flavour the base module's BuildConfig reads.
 */
public final class BuildConfig {
  public static final boolean IS_TV = games.my.cloud.base.BuildConfig.IS_TV;
}

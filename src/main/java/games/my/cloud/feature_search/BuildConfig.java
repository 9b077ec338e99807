package games.my.cloud.feature_search;

/**
 * Build settings of the feature_search module: the mobile flavour.
 */
public final class BuildConfig {
  public static final boolean IS_TV = false;
}

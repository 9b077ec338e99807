package games.my.cloud.feature_library;

/**
 * Build settings of the feature_library module: the mobile flavour.
 */
public final class BuildConfig {
  public static final boolean IS_TV = false;
}

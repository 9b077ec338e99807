package games.my.cloud.feature_search;

/**
 * Build settings of the feature_search module: the flavour the base module's BuildConfig reads.
 */
public final class BuildConfig {
  public static final boolean IS_TV = games.my.cloud.base.BuildConfig.IS_TV;
}

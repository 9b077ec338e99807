package games.my.cloud.feature_settings;

/**
 * Build settings of the feature_settings module: the flavour the base module's BuildConfig reads.
 */
public final class BuildConfig {
  public static final boolean IS_TV = games.my.cloud.base.BuildConfig.IS_TV;
  public static final boolean IS_SDK = games.my.cloud.base.BuildConfig.IS_SDK;
}

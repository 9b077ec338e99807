package games.my.cloud.feature_settings;

/**
 * Build settings of the feature_settings module: the mobile flavour, outside the SDK build.
 */
public final class BuildConfig {
  public static final boolean IS_TV = false;
  public static final boolean IS_SDK = false;
}

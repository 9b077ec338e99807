package games.my.cloud.featureroot;

/**
 * Build settings of the root module: the mobile flavour of the cloud app, outside the SDK and
 * partner builds.
 */
public final class BuildConfig {
  public static final boolean IS_TV = false;
  public static final boolean IS_SDK = false;
  public static final boolean IS_SBER = false;
}

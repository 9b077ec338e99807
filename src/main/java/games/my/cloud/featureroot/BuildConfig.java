package games.my.cloud.featureroot;

/**
 * Build settings of the root module: the flavour the base module's BuildConfig reads.
 */
public final class BuildConfig {
  public static final boolean IS_TV = games.my.cloud.base.BuildConfig.IS_TV;
  public static final boolean IS_SDK = games.my.cloud.base.BuildConfig.IS_SDK;
  public static final boolean IS_SBER = games.my.cloud.base.BuildConfig.IS_SBER;
}

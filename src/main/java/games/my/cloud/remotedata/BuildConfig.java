package games.my.cloud.remotedata;

/**
 * Build settings of the remote-data module: the flavour the base module's BuildConfig reads.
 */
public final class BuildConfig {
  public static final boolean IS_TV = games.my.cloud.base.BuildConfig.IS_TV;
}

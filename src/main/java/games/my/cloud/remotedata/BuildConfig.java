package games.my.cloud.remotedata;

/**
 * Build settings of the remote-data module: the mobile flavour.
 */
public final class BuildConfig {
  public static final boolean IS_TV = false;
}

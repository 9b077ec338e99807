package games.my.cloud.userrepository;

/**
 * Build settings of the user-repository module: the mobile flavour (not TV), not embedded, no partner build.
 */
public final class BuildConfig {
  public static final boolean IS_SDK = false;
  public static final boolean IS_SBER = false;
  public static final boolean IS_TV = false;
}

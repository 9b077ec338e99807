package games.my.cloud.userrepository;

/**
 * Build settings of the user-repository module: the mobile flavour, not embedded, no partner build.
 */
public final class BuildConfig {
  public static final boolean IS_SDK = false;
  public static final boolean IS_SBER = false;
}

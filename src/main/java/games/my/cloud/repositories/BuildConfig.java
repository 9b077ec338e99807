package games.my.cloud.repositories;

/**
 * Build settings of the repositories module: the mobile flavour.
 */
public final class BuildConfig {
  public static final boolean IS_TV = false;
}

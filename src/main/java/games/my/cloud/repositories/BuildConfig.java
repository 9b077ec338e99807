package games.my.cloud.repositories;

/**
 * Build settings of the repositories module: the flavour the base module's BuildConfig reads.
 */
public final class BuildConfig {
  public static final boolean IS_TV = games.my.cloud.base.BuildConfig.IS_TV;
}

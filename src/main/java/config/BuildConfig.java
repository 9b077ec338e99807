package config;

/**
 * Build settings of the mini-app browser: a release build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}

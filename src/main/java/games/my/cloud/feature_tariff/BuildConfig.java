package games.my.cloud.feature_tariff;

/**
 * Build settings of the feature_tariff module: the mobile flavour, outside the SDK and partner
 * builds.
 */
public final class BuildConfig {
  public static final boolean IS_TV = false;
  public static final boolean IS_SDK = false;
  public static final boolean IS_SBER = false;
  public static final boolean IS_YANDEX = false;
}

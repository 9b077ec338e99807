package games.my.cloud.base;

/**
 * Build settings of the base module. The flavour is the system property {@code flavour}, read as the
 * program starts: the mobile app by default, {@code tv} the TV app, {@code sber} and {@code yandex}
 * the TV app of a partner platform, {@code sdk} the app embedded in a host app. The other modules'
 * BuildConfig classes read it here.
 */
public final class BuildConfig {
  private static final String FLAVOUR = System.getProperty("flavour", "mobile");
  public static final boolean IS_SBER = FLAVOUR.equals("sber");
  public static final boolean IS_YANDEX = FLAVOUR.equals("yandex");
  public static final boolean IS_TV = FLAVOUR.equals("tv") || IS_SBER || IS_YANDEX;
  public static final boolean IS_SDK = FLAVOUR.equals("sdk");
}

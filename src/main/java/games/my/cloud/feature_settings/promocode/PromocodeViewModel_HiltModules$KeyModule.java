/*
 * A holder that cannot be instantiated, whose one static provider takes no inputs and always
 * returns the constant true.
 */
package games.my.cloud.feature_settings.promocode;

public final class PromocodeViewModel_HiltModules$KeyModule {
  private PromocodeViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

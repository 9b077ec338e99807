/*
 * Static holder whose provide() always returns true; it cannot be instantiated.
 */
package games.my.cloud.feature_library.inapp;

public final class DiscountViewModel_HiltModules$KeyModule {
  private DiscountViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

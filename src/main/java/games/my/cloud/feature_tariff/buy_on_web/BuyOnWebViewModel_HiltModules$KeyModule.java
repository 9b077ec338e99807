/*
 * Non-instantiable holder whose static provide() always returns true for BuyOnWebViewModel.
 */
package games.my.cloud.feature_tariff.buy_on_web;

public final class BuyOnWebViewModel_HiltModules$KeyModule {
  private BuyOnWebViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

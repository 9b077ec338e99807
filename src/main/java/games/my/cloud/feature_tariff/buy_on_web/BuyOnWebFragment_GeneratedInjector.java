/*
 * Injection entry point that the generated component implements to fill a BuyOnWebFragment's
 * dependencies.
 */
package games.my.cloud.feature_tariff.buy_on_web;

public interface BuyOnWebFragment_GeneratedInjector {
  void injectBuyOnWebFragment(BuyOnWebFragment buyOnWebFragment);
}

/*
 * Declares the hook a fragment component uses to inject BuyTariffTVFragment.
 */
package games.my.cloud.feature_tariff.tv;

public interface BuyTariffTVFragment_GeneratedInjector {
  void injectBuyTariffTVFragment(BuyTariffTVFragment buyTariffTVFragment);
}

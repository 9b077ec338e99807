package games.my.cloud.feature_tariff.buy;

/**
 * The fragment component implements this; Hilt_TariffBuyFragment.inject() casts to it.
 */
public interface TariffBuyFragment_GeneratedInjector {
  void injectTariffBuyFragment(TariffBuyFragment tariffBuyFragment);
}

/*
 * Declares the hook a fragment component uses to inject TariffTVFragment.
 */
package games.my.cloud.feature_tariff.tv;

public interface TariffTVFragment_GeneratedInjector {
  void injectTariffTVFragment(TariffTVFragment tariffTVFragment);
}

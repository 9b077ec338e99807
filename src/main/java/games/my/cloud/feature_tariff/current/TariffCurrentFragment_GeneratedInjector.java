/*
 * Injection entry point that the generated component implements to fill a TariffCurrentFragment's
 * dependencies.
 */
package games.my.cloud.feature_tariff.current;

public interface TariffCurrentFragment_GeneratedInjector {
  void injectTariffCurrentFragment(TariffCurrentFragment tariffCurrentFragment);
}

/*
 * Non-instantiable holder whose static provide() always returns true for TariffCurrentViewModel.
 */
package games.my.cloud.feature_tariff.current;

public final class TariffCurrentViewModel_HiltModules$KeyModule {
  private TariffCurrentViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

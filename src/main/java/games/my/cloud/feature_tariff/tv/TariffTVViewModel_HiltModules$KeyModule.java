/*
 * Supplies the constant true that marks TariffTVViewModel as a Hilt view-model key.
 */
package games.my.cloud.feature_tariff.tv;

public final class TariffTVViewModel_HiltModules$KeyModule {
  private TariffTVViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

package games.my.cloud.feature_tariff.buy;

/**
 * A holder that cannot be instantiated; its only static provider always returns true and needs no
 * arguments.
 */
public final class TariffBuyViewModel_HiltModules$KeyModule {
  private TariffBuyViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

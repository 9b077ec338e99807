package games.my.cloud.feature_tariff.type_picker;

/**
 * A holder that cannot be instantiated, with a single static provider fixed at true.
 */
public final class TypeViewModel_HiltModules$KeyModule {
  private TypeViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

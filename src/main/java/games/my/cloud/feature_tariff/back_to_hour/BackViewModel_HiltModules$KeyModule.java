/*
 * A holder that cannot be instantiated, whose sole static method returns the constant true.
 */
package games.my.cloud.feature_tariff.back_to_hour;

public final class BackViewModel_HiltModules$KeyModule {
  private BackViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

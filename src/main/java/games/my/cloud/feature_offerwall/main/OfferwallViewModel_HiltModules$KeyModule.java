/*
 * Supplies a constant true; provide takes no input and never varies.
 */
package games.my.cloud.feature_offerwall.main;

public final class OfferwallViewModel_HiltModules$KeyModule {
  private OfferwallViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

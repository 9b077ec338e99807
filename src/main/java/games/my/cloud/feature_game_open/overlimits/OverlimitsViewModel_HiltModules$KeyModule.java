/*
 * Supplies a constant true flag; the private constructor keeps the class static-only.
 */
package games.my.cloud.feature_game_open.overlimits;

public final class OverlimitsViewModel_HiltModules$KeyModule {
  private OverlimitsViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

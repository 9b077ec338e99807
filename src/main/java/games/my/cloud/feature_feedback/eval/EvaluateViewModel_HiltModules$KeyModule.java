/*
 * Key module whose provide always returns true for the Hilt view model key set.
 */
package games.my.cloud.feature_feedback.eval;

public final class EvaluateViewModel_HiltModules$KeyModule {
  private EvaluateViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

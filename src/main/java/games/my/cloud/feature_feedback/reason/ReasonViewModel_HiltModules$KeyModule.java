/*
 * Supplies a constant true that marks ReasonViewModel's key; it is never instantiated.
 */
package games.my.cloud.feature_feedback.reason;

public final class ReasonViewModel_HiltModules$KeyModule {
  private ReasonViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

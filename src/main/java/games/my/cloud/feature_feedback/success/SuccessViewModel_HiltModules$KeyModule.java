/*
 * Supplies a constant true that marks SuccessViewModel's key; it is never instantiated.
 */
package games.my.cloud.feature_feedback.success;

public final class SuccessViewModel_HiltModules$KeyModule {
  private SuccessViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

/*
 * Key module whose provide always returns true for OtherViewModel's Hilt key set entry.
 */
package games.my.cloud.feature_feedback.other;

public final class OtherViewModel_HiltModules$KeyModule {
  private OtherViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

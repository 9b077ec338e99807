/*
 * Always-true key entry telling Hilt that ManualViewModel is one of its view models.
 */
package games.my.cloud.feature_plan_cancel.manual;

public final class ManualViewModel_HiltModules$KeyModule {
  private ManualViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

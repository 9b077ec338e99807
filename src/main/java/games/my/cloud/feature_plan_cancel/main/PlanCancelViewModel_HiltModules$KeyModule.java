/*
 * Hilt's key module for PlanCancelViewModel; provide() always returns true to mark it as a Hilt
 * view model.
 */
package games.my.cloud.feature_plan_cancel.main;

public final class PlanCancelViewModel_HiltModules$KeyModule {
  private PlanCancelViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

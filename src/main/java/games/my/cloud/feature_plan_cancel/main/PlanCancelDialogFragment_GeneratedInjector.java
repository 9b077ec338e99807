package games.my.cloud.feature_plan_cancel.main;

/**
 * The fragment component implements this; Hilt_PlanCancelDialogFragment.inject() casts to it.
 */
public interface PlanCancelDialogFragment_GeneratedInjector {
  void injectPlanCancelDialogFragment(PlanCancelDialogFragment planCancelDialogFragment);
}

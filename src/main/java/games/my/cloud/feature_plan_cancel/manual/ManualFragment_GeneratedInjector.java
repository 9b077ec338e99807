package games.my.cloud.feature_plan_cancel.manual;

/**
 * The fragment component implements this; Hilt_ManualFragment.inject() casts to it.
 */
public interface ManualFragment_GeneratedInjector {
  void injectManualFragment(ManualFragment manualFragment);
}

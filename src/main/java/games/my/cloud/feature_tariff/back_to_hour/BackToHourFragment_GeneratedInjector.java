package games.my.cloud.feature_tariff.back_to_hour;

/**
 * The fragment component implements this; Hilt_BackToHourFragment.inject() casts to it.
 */
public interface BackToHourFragment_GeneratedInjector {
  void injectBackToHourFragment(BackToHourFragment backToHourFragment);
}

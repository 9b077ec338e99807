package games.my.cloud.feature_tariff.back_to_hour;

/**
 * The component builds the view model through newInstance and injects its members afterwards.
 */
public final class BackViewModel_Factory {
  private BackViewModel_Factory() {
  }

  public static BackViewModel newInstance() {
    return new BackViewModel();
  }
}

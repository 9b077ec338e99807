package games.my.cloud.feature_settings.profile;

public final class ProfileViewModel_HiltModules$KeyModule {
  private ProfileViewModel_HiltModules$KeyModule() {
  }

  /**
   * The value is always true; only the entry's presence in the key set counts.
   */
  public static boolean provide() {
    return true;
  }
}

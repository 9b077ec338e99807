/*
 * A holder that cannot be instantiated, with one argument-free static provider that always yields
 * true.
 */
package games.my.cloud.feature_settings.sessions;

public final class SettingsSessionsViewModel_HiltModules$KeyModule {
  private SettingsSessionsViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

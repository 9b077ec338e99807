/*
 * Declares the one member-injection call a fragment component offers for SettingsSessionsFragment.
 */
package games.my.cloud.feature_settings.sessions;

public interface SettingsSessionsFragment_GeneratedInjector {
  void injectSettingsSessionsFragment(SettingsSessionsFragment settingsSessionsFragment);
}

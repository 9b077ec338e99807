/*
 * Contract the fragment's component implements to fill a SettingsMainFragment's injected members.
 */
package games.my.cloud.feature_settings.main;

public interface SettingsMainFragment_GeneratedInjector {
    void injectSettingsMainFragment(SettingsMainFragment fragment);
}

/*
 * Injection contract the fragment component implements;
 * Hilt_SettingsPaymentsDetailsFragment.inject casts the component to it.
 */
package games.my.cloud.feature_settings.payments;

public interface SettingsPaymentsDetailsFragment_GeneratedInjector {
    void injectSettingsPaymentsDetailsFragment(SettingsPaymentsDetailsFragment settingsPaymentsDetailsFragment);
}

/*
 * Holds a static provider that always returns true; the class itself cannot be instantiated.
 */
package games.my.cloud.feature_settings.payments;

public final class SettingsPaymentsDetailsViewModel_HiltModules$KeyModule {
    private SettingsPaymentsDetailsViewModel_HiltModules$KeyModule() {}

    public static boolean provide() {
        return true;
    }
}

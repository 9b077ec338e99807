/*
 * Holds a static provider that always returns true; its private constructor prevents
 * instantiation.
 */
package games.my.cloud.feature_settings.payments;

public final class SettingsPaymentsViewModel_HiltModules$KeyModule {
    private SettingsPaymentsViewModel_HiltModules$KeyModule() {}

    public static boolean provide() {
        return true;
    }
}

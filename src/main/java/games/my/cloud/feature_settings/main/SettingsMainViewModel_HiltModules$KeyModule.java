/*
 * Supplies the constant true. The private constructor leaves only the static method usable.
 */
package games.my.cloud.feature_settings.main;

public final class SettingsMainViewModel_HiltModules$KeyModule {
    private SettingsMainViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}

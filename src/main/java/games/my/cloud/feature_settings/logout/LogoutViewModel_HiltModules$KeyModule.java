/*
 * Supplies the constant true. The private constructor leaves only the static method usable.
 */
package games.my.cloud.feature_settings.logout;

public final class LogoutViewModel_HiltModules$KeyModule {
    private LogoutViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}

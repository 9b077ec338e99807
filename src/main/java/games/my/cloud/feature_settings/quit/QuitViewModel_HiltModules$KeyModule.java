/*
 * Key flag for QuitViewModel; provide() returns the constant true.
 */
package games.my.cloud.feature_settings.quit;

public final class QuitViewModel_HiltModules$KeyModule {
    private QuitViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}

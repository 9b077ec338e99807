/*
 * Key flag for PromocodeTVViewModel; provide() returns true on every call.
 */
package games.my.cloud.feature_settings.promocode.tv;

public final class PromocodeTVViewModel_HiltModules$KeyModule {
    private PromocodeTVViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}

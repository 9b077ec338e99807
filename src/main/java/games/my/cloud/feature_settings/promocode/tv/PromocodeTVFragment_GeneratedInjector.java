/*
 * Lets the fragment component inject dependencies into a PromocodeTVFragment.
 */
package games.my.cloud.feature_settings.promocode.tv;

public interface PromocodeTVFragment_GeneratedInjector {
    void injectPromocodeTVFragment(PromocodeTVFragment fragment);
}

/*
 * Exposes the KeyModule's constant true as a Dagger factory. The HiltViewModelMap.KeySet qualifier
 * adds it to that key set.
 */
package games.my.cloud.feature_settings.promocode.tv;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
        "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@DaggerGenerated
public final class PromocodeTVViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Autoboxes the true returned by provide().
        return provide();
    }

    public static PromocodeTVViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Every caller shares the one instance held in InstanceHolder, which the JVM builds on
        // first access to that nested class.
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PromocodeTVViewModel_HiltModules$KeyModule.provide();
    }

    public static final class InstanceHolder {
        public static final PromocodeTVViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromocodeTVViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}

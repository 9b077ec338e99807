/*
 * Wraps the QuitViewModel KeyModule's constant true in a Dagger factory. The
 * HiltViewModelMap.KeySet qualifier places it in that key set.
 */
package games.my.cloud.feature_settings.quit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
        "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@DaggerGenerated
public final class QuitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Autoboxes the primitive true from provide().
        return provide();
    }

    public static QuitViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // All callers get the single instance in InstanceHolder, created when that nested class is
        // first touched.
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return QuitViewModel_HiltModules$KeyModule.provide();
    }

    public static final class InstanceHolder {
        public static final QuitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuitViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}

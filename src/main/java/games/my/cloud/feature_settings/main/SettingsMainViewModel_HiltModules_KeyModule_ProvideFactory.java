/*
 * Factory for a key-set flag that always yields true, obtained by delegating to the key module.
 * The qualifier metadata associates the value with Hilt's ViewModel key set.
 */
package games.my.cloud.feature_settings.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingsMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * The factory has no state, so every call returns the same shared instance. That instance is
     * created the first time the holder class is used.
     */
    public static SettingsMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SettingsMainViewModel_HiltModules$KeyModule.provide();
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE once, when this nested class is first loaded.
     */
    public static final class InstanceHolder {
        public static final SettingsMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsMainViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}

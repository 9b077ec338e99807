/*
 * Factory for the key-set entry: get boxes the constant from the key module, and create returns
 * one shared instance.
 */
package games.my.cloud.feature_tariff.picker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TariffPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * Defers creating the shared instance until create first touches this holder. Class
     * initialization runs once, so every call gets the same object.
     */
    public static final class InstanceHolder {
        public static final TariffPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TariffPickerViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override // xd.Provider2
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static TariffPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return TariffPickerViewModel_HiltModules$KeyModule.provide();
    }
}

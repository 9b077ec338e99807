/*
 * Dagger factory for the HiltViewModelMap.KeySet entry of SettingsPaymentsDetailsViewModel. Both
 * get() and provide() forward to the key module, so the value is always true.
 */
package games.my.cloud.feature_settings.payments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class SettingsPaymentsDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The nested holder delays creating the shared instance until create() first touches it; the
     * factory has no state, so one instance serves every caller.
     */
    public static final class InstanceHolder {
        public static final SettingsPaymentsDetailsViewModel_HiltModules_KeyModule_ProvideFactory instance = new SettingsPaymentsDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static SettingsPaymentsDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance;
    }

    public static boolean provide() {
        return SettingsPaymentsDetailsViewModel_HiltModules$KeyModule.provide();
    }

    /**
     * Boxes the primitive true from provide() to satisfy Factory<Boolean>.
     */
    @Override // providers.Provider2
    public Boolean get() {
        return provide();
    }
}

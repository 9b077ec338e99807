/*
 * Dagger factory for the HiltViewModelMap.KeySet entry of SettingsPaymentsViewModel; get() and
 * provide() both forward to the key module and return true.
 */
package games.my.cloud.feature_settings.payments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class SettingsPaymentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The holder defers building the single stateless instance until create() first touches it;
     * every caller then shares that same object.
     */
    public static final class InstanceHolder {
        public static final SettingsPaymentsViewModel_HiltModules_KeyModule_ProvideFactory instance = new SettingsPaymentsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static SettingsPaymentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance;
    }

    public static boolean provide() {
        return SettingsPaymentsViewModel_HiltModules$KeyModule.provide();
    }

    @Override // providers.Provider2
    public Boolean get() {
        // Wraps the primitive result of provide() as a Boolean for the Factory interface.
        return provide();
    }
}

/*
 * Supplies the Boolean from KeyModule.provide, with qualifier metadata placing it in
 * HiltViewModelMap.KeySet. create always returns the one shared instance held in InstanceHolder,
 * which carries no state.
 */
package games.my.cloud.feature_onboarding.tv;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class OnboardingTVViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The nested holder delays building INSTANCE until InstanceHolder is first used, which happens
     * on the first create call.
     */
    public static final class InstanceHolder {
        public static final OnboardingTVViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingTVViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static OnboardingTVViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return OnboardingTVViewModel_HiltModules$KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Each call boxes the constant true from provide.
        return provide();
    }
}

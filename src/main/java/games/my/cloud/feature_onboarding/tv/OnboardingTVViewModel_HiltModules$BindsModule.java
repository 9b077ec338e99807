/*
 * Declares OnboardingTVViewModel as a ViewModel binding; the private constructor means it is never
 * instantiated.
 */
package games.my.cloud.feature_onboarding.tv;

import androidx.lifecycle.ViewModel;

public abstract class OnboardingTVViewModel_HiltModules$BindsModule {
    private OnboardingTVViewModel_HiltModules$BindsModule() {
    }

    public abstract ViewModel binds(OnboardingTVViewModel onboardingTVViewModel);
}

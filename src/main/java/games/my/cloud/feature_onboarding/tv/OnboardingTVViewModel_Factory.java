/*
 * Builds OnboardingTVViewModel instances for the Dagger graph. get constructs one from the
 * repository provider, which the qualifier metadata ties to FirstOpenOnboardingRepo, and then sets
 * its navigation through the base view model's injector. Each get call queries both providers
 * again and returns a new view model.
 */
package games.my.cloud.feature_onboarding.tv;

import onboarding.OnboardingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata("games.my.cloud.repositories.di.FirstOpenOnboardingRepo")
@ScopeMetadata
public final class OnboardingTVViewModel_Factory implements Factory<OnboardingTVViewModel> {
    private final Provider<OnboardingRepository> onboardingRepositoryProvider;
    private final Provider<BaseNavigation> vmNavigationProvider;

    public OnboardingTVViewModel_Factory(Provider<OnboardingRepository> onboardingRepositoryProvider, Provider<BaseNavigation> vmNavigationProvider) {
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
        this.vmNavigationProvider = vmNavigationProvider;
    }

    @Override
    public OnboardingTVViewModel get() {
        // Navigation is set only after the constructor returns, so the view model's constructor
        // cannot rely on it.
        OnboardingTVViewModel newInstance = newInstance(this.onboardingRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectVmNavigation(newInstance, this.vmNavigationProvider.get());
        return newInstance;
    }

    public static OnboardingTVViewModel_Factory create(Provider<OnboardingRepository> onboardingRepositoryProvider, Provider<BaseNavigation> vmNavigationProvider) {
        return new OnboardingTVViewModel_Factory(onboardingRepositoryProvider, vmNavigationProvider);
    }

    /**
     * newInstance only constructs the view model; a caller using it directly must set the
     * navigation itself.
     */
    public static OnboardingTVViewModel newInstance(OnboardingRepository onboardingRepository) {
        return new OnboardingTVViewModel(onboardingRepository);
    }
}

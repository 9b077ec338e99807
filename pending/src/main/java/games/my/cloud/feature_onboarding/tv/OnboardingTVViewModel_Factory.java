package games.my.cloud.feature_onboarding.tv;

import repository.OnboardingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import provider.Provider2;

@DaggerGenerated
@QualifierMetadata("games.my.cloud.repositories.di.FirstOpenOnboardingRepo")
@ScopeMetadata
public final class OnboardingTVViewModel_Factory implements Factory<OnboardingTVViewModel> {
    private final Provider2<OnboardingRepository> onboardingRepositoryProvider;
    private final Provider2<BaseNavigation> vmNavigationProvider;

    public OnboardingTVViewModel_Factory(Provider2<OnboardingRepository> onboardingRepositoryProvider, Provider2<BaseNavigation> vmNavigationProvider) {
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
        this.vmNavigationProvider = vmNavigationProvider;
    }

    @Override
    public OnboardingTVViewModel get() {
        OnboardingTVViewModel newInstance = newInstance(this.onboardingRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectVmNavigation(newInstance, this.vmNavigationProvider.get());
        return newInstance;
    }

    public static OnboardingTVViewModel_Factory create(Provider2<OnboardingRepository> onboardingRepositoryProvider, Provider2<BaseNavigation> vmNavigationProvider) {
        return new OnboardingTVViewModel_Factory(onboardingRepositoryProvider, vmNavigationProvider);
    }

    public static OnboardingTVViewModel newInstance(OnboardingRepository onboardingRepository) {
        return new OnboardingTVViewModel(onboardingRepository);
    }
}

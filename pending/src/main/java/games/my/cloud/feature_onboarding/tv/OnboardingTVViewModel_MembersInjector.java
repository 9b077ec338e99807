package games.my.cloud.feature_onboarding.tv;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import lc.b_2;

import provider.Provider2;

/**
 * Sets only vmNavigation, the same step the factory applies after construction. Each injectMembers
 * call asks the provider again.
 */
@DaggerGenerated
@QualifierMetadata
public final class OnboardingTVViewModel_MembersInjector implements b_2<OnboardingTVViewModel> {
    private final Provider2<BaseNavigation> vmNavigationProvider;

    public OnboardingTVViewModel_MembersInjector(Provider2<BaseNavigation> vmNavigationProvider) {
        this.vmNavigationProvider = vmNavigationProvider;
    }

    public void injectMembers(OnboardingTVViewModel onboardingTVViewModel) {
        BaseViewModel_MembersInjector.injectVmNavigation(onboardingTVViewModel, this.vmNavigationProvider.get());
    }

    public static b_2<OnboardingTVViewModel> create(Provider2<BaseNavigation> vmNavigationProvider) {
        return new OnboardingTVViewModel_MembersInjector(vmNavigationProvider);
    }
}
